/*
 * An empty interface; Item.resolveIndex takes a value of this type.
 */
package app.attr;

public interface SymbolTable {
}
