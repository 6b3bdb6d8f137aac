package faceengine;

import java.nio.ByteBuffer;

/**
 * Gives the point data of the detected faces as a buffer read from its start.
 */
public class BufferHelper {
    public ByteBuffer getPointBuffer(int faceSize, ByteBuffer buffer) {
        // duplicate() resets the order to big-endian, so the source buffer's order is reapplied.
        ByteBuffer pointBuffer = buffer.duplicate().order(buffer.order());
        pointBuffer.rewind();
        return pointBuffer;
    }
}
