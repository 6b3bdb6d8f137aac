/*
 * Checks that records built by DoubleItem and Utf16Item read back through EncodedPriceValue,
 * TextValueField and PlainTextField: a number shown in the format its key picks, text in UTF-16 or
 * in a given one-byte encoding, and a payload getter that Features.payloadEnabled can switch off.
 */
package app.attr

import app.ad.module.EncodedPriceValue
import app.ad.module.PlainTextField
import app.ad.module.RawField
import app.ad.module.TextValueField
import checkutil.LittleEndian
import config.Features
import errors.FieldException
import java.text.DecimalFormat
import markup.FieldContext
import model.TextEncoding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

class SpreadsheetReadTest {

    @Test
    fun numberRecordWrittenByDoubleItemReadsBack() {
        // Row 2, column 3, number format 7, then the value.
        val bytes = ByteArray(6) + DoubleItem().encode()
        LittleEndian.putShort(2, 0, bytes)
        LittleEndian.putShort(3, 2, bytes)
        LittleEndian.putShort(7, 4, bytes)
        val keys = ArrayList<Int>()
        // The context records each key it is asked for, and only key 7 gets a percent format.
        val percent = EncodedPriceValue(RawField(bytes), FieldContext { keys += it; if (it == 7) DecimalFormat("0.0%") else null }, null)
        // The format is looked up once, while the field is constructed, with the key from bytes 4
        // and 5.
        assertEquals(listOf(7), keys)
        assertEquals(0.001, percent.value, 0.0)
        // A default DoubleItem encodes 0.001, and "0.0%" turns 0.001 × 100 into 0.1%.
        assertEquals("0.1%", percent.formatValue())
        // The payload is the value bytes that follow the six header bytes.
        assertArrayEquals(DoubleItem().encode(), percent.payload)
        LittleEndian.putShort(8, 4, bytes)
        // Key 8 has no format in the context, so the plain number text comes back.
        assertEquals("0.001", EncodedPriceValue(RawField(bytes), FieldContext { null }, null).formatValue())
        // With the flag off, reading the payload throws FEATURE_DISABLED; finally turns it back on
        // so that later tests see it enabled.
        Features.payloadEnabled = false
        try {
            percent.payload
            fail()
        } catch (e: FieldException) {
            assertEquals(FieldException.FEATURE_DISABLED, e.code)
        } finally {
            Features.payloadEnabled = true
        }
    }

    @Test
    fun textRecordWrittenByUtf8ItemReadsBack() {
        val bytes = Utf16Item("Preis \u20ac \u6f22").encode()
        // Both field types read the text back whole, non-Latin characters included.
        assertEquals("Preis \u20ac \u6f22", TextValueField(RawField(bytes), TextEncoding(Charsets.UTF_8)).text)
        assertEquals("Preis \u20ac \u6f22", PlainTextField(RawField(bytes)).text)
    }

    @Test
    fun oneByteTextUsesTheGivenEncodingAndEmptyHasNone() {
        val latin = TextEncoding(Charsets.ISO_8859_1)
        // Flag 0: one byte per char in the given encoding.
        assertEquals("ab\u00e9", TextValueField(RawField(byteArrayOf(3, 0, 0, 'a'.code.toByte(), 'b'.code.toByte(), 0xe9.toByte())), latin).text)
        // Short form: a one-byte unsigned count, text from byte 1.
        assertEquals("xy", TextValueField(RawField(byteArrayOf(2, 'x'.code.toByte(), 'y'.code.toByte())), latin, 2).text)
        // The count 200 is stored as the signed byte -56; read unsigned, it gives back all 200
        // characters.
        assertEquals("z".repeat(200), TextValueField(RawField(byteArrayOf(200.toByte()) + ByteArray(200) { 'z'.code.toByte() }), latin, 200).text)
        // With no bytes at all, TextValueField yields null.
        assertNull(TextValueField(RawField(ByteArray(0)), latin).text)
        // PlainTextField yields an empty string for the same empty input.
        assertEquals("", PlainTextField(RawField(ByteArray(0))).text)
    }
}
