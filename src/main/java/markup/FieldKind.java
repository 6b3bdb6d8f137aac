/*
 * Kinds of field; PLAIN_TEXT is the only one defined.
 */
package markup;

public enum FieldKind {
    PLAIN_TEXT
}
