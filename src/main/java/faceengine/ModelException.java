package faceengine;

/**
 * A model was read but is not one the engine can run (initEngine reports 405).
 */
public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
