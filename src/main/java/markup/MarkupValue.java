/*
 * An empty interface; it names a type and declares no methods.
 */
package markup;

public interface MarkupValue {
}
