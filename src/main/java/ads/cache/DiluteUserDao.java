package ads.cache;

/**
 * The body of an HTTP answer.
 */
public final class DiluteUserDao {
    public final byte[] data;

    public DiluteUserDao(byte[] data) {
        this.data = data;
    }
}
