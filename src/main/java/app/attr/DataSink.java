package app.attr;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where written bytes go: appended, patched at a position, then copied out.
 */
public interface DataSink {

    public void close();

    /**
     * The offset the next write lands at, as ChunkSink reports it.
     */
    public int getPosition();

    public void putBytesAt(int pos, byte[] bytes);

    public void writeTo(OutputStream out) throws IOException;

    public void write(byte[] bytes);
}
