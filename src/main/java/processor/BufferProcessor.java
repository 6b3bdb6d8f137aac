package processor;

import buffer.QueuedBuffer;

import java.io.ByteArrayOutputStream;

/**
 * Writes each queued buffer's bytes to its output, then empties the buffer for reuse.
 */
public final class BufferProcessor {

    /**
     * Handed to the thread that runs the processing step.
     */
    public static final class Callback {
        public final BufferProcessor processor;

        public Callback(BufferProcessor processor) {
            this.processor = processor;
        }
    }

    public final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public void processBuffer(QueuedBuffer buffer) {
        // Locks the buffer, so code that also locks it cannot change data or size mid-copy.
        synchronized (buffer) {
            output.write(buffer.data, 0, buffer.size);
            // Reset only after the write, so the bytes are copied before the buffer is reused.
            buffer.size = 0;
        }
    }
}
