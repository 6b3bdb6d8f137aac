package target;

/**
 * Something a result is delivered into.
 */
public interface Target {
}
