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
     * i is the starting capacity; i2 is how many bytes each growth step adds.
     */
    public ByteVector(int i, int i2) {
        this.data = new byte[i];
        this.growth = i2;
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
    public final void putBytesAt(int i, byte[] bArr) {
        System.arraycopy(bArr, 0, this.data, i, bArr.length);
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Writes only the used prefix, never the spare capacity.
        outputStream.write(this.data, 0, this.length);
    }

    @Override
    public final void write(byte[] bArr) {
        // Each pass adds growth bytes and copies only the used part; it repeats until bArr fits at
        // the end.
        while (true) {
            int length2 = this.length;
            byte[] bArr2 = this.data;
            if (bArr.length + length2 <= bArr2.length) {
                System.arraycopy(bArr, 0, this.data, length2, bArr.length);
                this.length += bArr.length;
                return;
            }
            byte[] bArr3 = new byte[(bArr2.length + this.growth)];
            System.arraycopy(bArr2, 0, bArr3, 0, length2);
            this.data = bArr3;
        }
    }
}
