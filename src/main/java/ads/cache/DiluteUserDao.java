package ads.cache;

/**
 * The raw bytes of an answer body.
 */
public class DiluteUserDao {
    public final byte[] data;

    public DiluteUserDao(byte[] data) {
        this.data = data;
    }
}
