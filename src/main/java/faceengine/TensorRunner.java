package faceengine;

import com.facesdk.face.NativeFaceApi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * Runs the detection model that the engine loaded into its native handle. The frame goes into
 * inputBuffer first (NativeFaceApi.writeFrameInputBuffer), then runModel gives output 0 the
 * candidate regions (x1, y1, x2, y2 in 0..1), output 1 the region indices best first and output 2
 * a buffer whose byte 0 is the face count.
 */
public class TensorRunner {
    /** The most faces one frame can report. */
    public static final int MAX_FACES = 16;

    public final ByteBuffer inputBuffer;
    private final FaceEngine engine;

    public TensorRunner(FaceEngine engine) {
        this.engine = engine;
        // One byte for each of three channels of a square INPUT_SIZE image; direct, so native code
        // can address it.
        inputBuffer = ByteBuffer.allocateDirect(NativeFaceApi.INPUT_SIZE * NativeFaceApi.INPUT_SIZE * 3);
        // Native order so the native reader sees multi-byte values as written.
        inputBuffer.order(ByteOrder.nativeOrder());
    }

    public HashMap<Integer, Object> runModel() {
        // Fresh arrays on each run, sized for MAX_FACES; only the first faceCount entries carry
        // faces.
        float[][] regions = new float[MAX_FACES][4];
        int[] indices = new int[MAX_FACES];
        ByteBuffer faceCount = ByteBuffer.allocate(1);
        NativeFaceApi.runDetectModel(engine.nativeHandle, inputBuffer, regions, indices, faceCount);
        HashMap<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, regions);
        outputs.put(1, indices);
        outputs.put(2, faceCount);
        return outputs;
    }
}
