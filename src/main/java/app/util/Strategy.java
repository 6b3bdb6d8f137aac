/*
 * A marker interface with a nested Factory marker that extends it.
 */
package app.util;

public interface Strategy {

    public interface Factory extends Strategy {
    }
}
