/*
 * An empty interface, used only as a type.
 */
package api;

public interface Result {
}
