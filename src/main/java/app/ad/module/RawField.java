package app.ad.module;

/**
 * The bytes of one record as read.
 */
public class RawField {

    public final byte[] data;

    public RawField(final byte[] data) {
        this.data = data;
    }

    /**
     * Gives the held array itself, so changes through it show in data.
     */
    public final byte[] getBytes() {
        return this.data;
    }
}
