/*
 * An empty interface; AttrRequest keeps a value of this type.
 */
package attr;

public interface AttrConfig {
}
