package facemodel;

import com.facesdk.face.NativeFaceApi;

import faceengine.FaceEngine;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Runs the attribute model loaded into the engine's native handle on one face: inputs[0] is the
 * face's point buffer; outputs 0, 1 and 2 are filled with the age value, the two gender scores and
 * the five race scores.
 */
public class Interpreter {
    private final FaceEngine engine;

    public Interpreter(FaceEngine engine) {
        this.engine = engine;
    }

    public void run(Map<Integer, Object> outputs, Object[] inputs) {
        // Each output must be a float[][] whose row 0 is filled in place; inputs[0] must be a
        // ByteBuffer or the cast throws.
        NativeFaceApi.runAttributeModel(engine.nativeHandle, (ByteBuffer) inputs[0],
                ((float[][]) outputs.get(0))[0], ((float[][]) outputs.get(1))[0], ((float[][]) outputs.get(2))[0]);
    }
}
