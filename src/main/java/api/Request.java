/*
 * No members are declared, so any class may implement it.
 */
package api;

public interface Request {
}
