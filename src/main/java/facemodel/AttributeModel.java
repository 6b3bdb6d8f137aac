package facemodel;

/**
 * The loaded attribute model (age, gender, race) and the interpreter that runs it.
 */
public class AttributeModel {
    /**
     * Fixed at load, so the model always runs through this interpreter.
     */
    public final Interpreter interpreter;

    public AttributeModel(Interpreter interpreter) {
        this.interpreter = interpreter;
    }
}
