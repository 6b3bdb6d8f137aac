/*
 * Extends node.Source and adds no members of its own.
 */
package api;

public interface Response extends node.Source {
}
