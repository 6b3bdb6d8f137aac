/*
 * An empty interface: it names a type but declares no methods.
 */
package markup;

public interface ByteOutput {
}
