package faceengine;

/**
 * The licence refused a model while it was loading (initEngine reports 403).
 */
public class AuthException extends Exception {
    /**
     * Checked, so every caller of loadModel must handle or declare it.
     */
    public AuthException(String message) {
        super(message);
    }
}
