/*
 * Decimal field built from raw bytes. The constructor decodes the double once through
 * AdUtils.readDoubleLE and picks a context number format, or FORMAT when there is none. getPayload
 * returns a copy of the bytes after the first six, and only while the payload feature is on.
 * formatValue renders NaN as an empty string.
 */
package app.ad.module;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import config.Features;
import errors.FieldException;
import markup.BinaryContent;
import markup.FieldContext;
import model.FieldType;
import model.NumericField;
import model.TypedField;
import bootstrap.ClassInit;
import app.ads.util.AdUtils;

public final class EncodedPriceValue extends ValueFieldBase implements
    TypedField, BinaryContent, NumericField {
  static {
    // Runs once, when the class is first initialized.
    ClassInit.register(EncodedPriceValue.class);
  }

  /**
   * Shared fallback with at most three fraction digits: 1.23456 formats as "1.235" and 2.0 as "2".
   */
  public static final DecimalFormat FORMAT = new DecimalFormat("#.###");
  public final byte[] data;

  public final double value;
  public final NumberFormat formatter;

  public EncodedPriceValue(RawField component, FieldContext content, FieldFlags flags) {
    super(component, content, flags);
    data = component.getBytes();
    NumberFormat format = content.getNumberFormat(numberFormatKey);
    if (format == null) {
      format = FORMAT;
    }
    this.formatter = format;
    // Decoded once; getValue and formatValue reuse this stored result.
    value = AdUtils.readDoubleLE(6, data);
  }

  @Override
  public FieldType getType() {
    return FieldType.DECIMAL;
  }

  @Override
  public final double getValue() {
    return value;
  }

  @Override
  public final byte[] getPayload() throws FieldException {
    // The feature check runs before any copying, so a disabled feature throws without touching
    // data.
    if (!Features.isPayloadEnabled()) {
      throw new FieldException(FieldException.FEATURE_DISABLED);
    }

    // The payload is everything after the six leading bytes
    byte[] payload = new byte[data.length - 6];
    // For a 10-byte array the payload is the 4 bytes at indices 6 to 9.
    System.arraycopy(data, 6, payload, 0, data.length - 6);
    return payload;
  }

  @Override
  public final String formatValue() {
    return !Double.isNaN(value) ? formatter.format(value) : "";
  }
}
