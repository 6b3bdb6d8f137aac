package app.attr;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteVector implements DataSink {
    static {
        bootstrap.ClassInit.register(ByteVector.class);
    }
    public byte[] data;
    public final int growth;
    public int length;

    /**
     * capacity is the starting capacity; growth is how many bytes each growth step adds.
     */
    public ByteVector(int capacity, int growth) {
        this.data = new byte[capacity];
        this.growth = growth;
        this.length = 0;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int getPosition() {
        return this.length;
    }

    @Override
    public final void putBytesAt(int pos, byte[] bytes) {
        System.arraycopy(bytes, 0, this.data, pos, bytes.length);
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Writes only the used prefix, never the spare capacity.
        outputStream.write(this.data, 0, this.length);
    }

    @Override
    public final void write(byte[] bytes) {
        // Each pass adds growth bytes and copies only the used part; it repeats until bytes fits at
        // the end.
        while (true) {
            int used = this.length;
            byte[] data = this.data;
            if (bytes.length + used <= data.length) {
                System.arraycopy(bytes, 0, this.data, used, bytes.length);
                this.length += bytes.length;
                return;
            }
            byte[] grown = new byte[(data.length + this.growth)];
            System.arraycopy(data, 0, grown, 0, used);
            this.data = grown;
        }
    }
}
