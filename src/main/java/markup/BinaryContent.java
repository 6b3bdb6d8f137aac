/*
 * Gives a payload as bytes; reading it may throw FieldException.
 */
package markup;

import errors.FieldException;

public interface BinaryContent {

    public byte[] getPayload() throws FieldException;
}
