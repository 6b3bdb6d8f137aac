/*
 * A checked exception; AttrBuilder.applyOption throws it with ALREADY_STARTED once the builder is
 * started.
 */
package attr;

public class AttrStateException extends Exception {

    public static final String ALREADY_STARTED = "Attributes may not be changed once started";

    public AttrStateException(final String reason) {
        super(reason);
    }
}
