/*
 * Memberless type; Config.getType returns a value of it.
 */
package api;

public interface Kind {
}
