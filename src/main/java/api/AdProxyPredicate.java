/*
 * Marker type with no members; implementing it imposes nothing.
 */
package api;

public interface AdProxyPredicate {
}
