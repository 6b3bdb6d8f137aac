/*
 * Creates a queue, handed back as a plain Object.
 */
package validation;

public interface Validator {
    Object createQueue();
}
