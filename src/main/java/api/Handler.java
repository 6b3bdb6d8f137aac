/*
 * Empty type, distinct from Android's Handler despite sharing the name.
 */
package api;

public interface Handler {
}
