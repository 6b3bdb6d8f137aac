/*
 * A checked exception with no message, fields or constructors of its own.
 */
package markup;

public class NameLookupException extends Exception {
}
