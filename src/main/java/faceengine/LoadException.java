package faceengine;

/**
 * A model file could not be read (initEngine reports 404).
 */
public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
