/*
 * Declares no methods; it serves only as a shared type.
 */
package api;

public interface BaseCallback {
}
