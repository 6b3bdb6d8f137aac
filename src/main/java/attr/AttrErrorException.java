/*
 * A checked exception with no message or fields of its own.
 */
package attr;

public class AttrErrorException extends Exception {
}
