package faceengine;

import android.content.Context;
import android.os.SystemClock;

import com.facesdk.face.NativeFaceApi;

import facemodel.AttributeModel;
import facemodel.Interpreter;

import java.lang.ref.WeakReference;

/**
 * The face engine: the native handle, the models loaded into it and the callback that hears how
 * FaceAnalyzer.initEngine went. It is also the lock of a detection.
 */
public class FaceEngine {
    /** Result code handed to Callback.success once the models are loaded. */
    public static final int RESULT_OK = 200;

    public interface Callback {
        void failed(int errorCode);

        void success(int resultCode);
    }

    public final Logger logger = new Logger("FaceEngine");
    public final WeakReference<Context> contextRef;
    public final BufferHelper bufferHelper = new BufferHelper();
    public Callback callback;
    public long nativeHandle;
    public int resultCode;
    public TensorRunner tensorRunner;
    public AttributeModel attributeModel;
    private final long[] stageStarts = new long[8];

    public FaceEngine(Context context) {
        // Only the application context is kept, and weakly, so an activity passed in is not
        // retained.
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Asks the SDK's licence whether this handle may run.
     */
    public boolean isAuthorized() {
        // The zero check comes first, so the native licence check never runs without a handle.
        return nativeHandle != 0L && NativeFaceApi.checkLicense(nativeHandle);
    }

    /**
     * Authorized and the detection model is loaded.
     */
    public boolean isReady() {
        return isAuthorized() && tensorRunner != null;
    }

    /**
     * Loads one model file of the SDK into the native handle: the detection model gives the
     * tensor runner, the attribute model the attribute interpreter.
     */
    public void loadModel(int faceFileId, int faceDataFileId) throws AuthException, LoadException, ModelException, NativeException {
        // The native call needs a live handle, so a missing one fails before it.
        if (nativeHandle == 0L) {
            throw new NativeException("no native handle");
        }
        // The native side reports which model the file held; only detection and attribute are
        // accepted.
        int model = NativeFaceApi.loadModel(nativeHandle, faceFileId, faceDataFileId);
        if (model == NativeFaceApi.MODEL_DETECT) {
            tensorRunner = new TensorRunner(this);
        } else if (model == NativeFaceApi.MODEL_ATTRIBUTE) {
            attributeModel = new AttributeModel(new Interpreter(this));
        } else {
            throw new LoadException("no model file " + faceDataFileId);
        }
        // Reached only after a model was accepted; any throw leaves resultCode unchanged.
        resultCode = RESULT_OK;
    }

    public void beginStage(int stage) {
        // stage indexes an eight-slot array, so values outside 0 to 7 throw.
        stageStarts[stage] = SystemClock.elapsedRealtime();
    }

    public void endStage(int stage) {
        // Without a matching beginStage the start is 0, so the figure is the whole
        // elapsedRealtime.
        logger.logDebug("stage " + stage + ": " + (SystemClock.elapsedRealtime() - stageStarts[stage]) + " ms");
    }
}
