/*
 * Kinds of node; STRING is the only one defined.
 */
package node;

public enum Kind {
    STRING
}
