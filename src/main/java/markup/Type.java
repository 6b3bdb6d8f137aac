/*
 * The item kinds an Attribute is built with, six constants in all.
 */
package markup;

public enum Type {
    BOOLEAN, DOUBLE, FLAG, PADDING, UTF8, STRING
}
