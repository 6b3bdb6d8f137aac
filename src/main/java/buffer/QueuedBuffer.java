package buffer;

/**
 * Bytes waiting to be processed; its monitor guards them.
 */
public final class QueuedBuffer {
    public final byte[] data;
    /**
     * size is kept apart from data.length and may differ from it.
     */
    public int size;

    public QueuedBuffer(byte[] data, int size) {
        this.data = data;
        this.size = size;
    }
}
