package faceengine;

/**
 * The native handle is missing or failed (initEngine reports 406).
 */
public class NativeException extends Exception {
    public NativeException(String message) {
        super(message);
    }
}
