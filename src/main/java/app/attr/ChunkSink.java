package app.attr;

import markup.ByteSource;

/**
 * Writes whole records to a data sink and tells where the next one starts.
 */
public class ChunkSink {

    public final DataSink out;

    public ChunkSink(final DataSink out) {
        this.out = out;
    }

    public void add(final ByteSource record) {
        this.out.write(record.toBytes());
    }

    /**
     * Read it before add to learn where that record will start.
     */
    public int position() {
        return this.out.getPosition();
    }
}
