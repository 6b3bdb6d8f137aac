/*
 * An empty marker interface that declares no methods.
 */
package attr;

public interface AttrResponse {
}
