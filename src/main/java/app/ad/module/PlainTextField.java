/*
 * Text field that only passes the PLAIN_TEXT kind and the raw field to TextFieldBase.
 */
package app.ad.module;

import markup.FieldKind;

public final class PlainTextField extends TextFieldBase
{
  public PlainTextField(RawField field)
  {
    super(FieldKind.PLAIN_TEXT, field);
  }
}
