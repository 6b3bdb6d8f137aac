package app.attr

import app.ad.module.PlainTextField
import app.ad.module.RawField
import app.ad.module.TextValueField
import model.TextEncoding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SpreadsheetReadTest {

    @Test
    fun textRecordWrittenByUtf8ItemReadsBack() {
        val bytes = Utf8Item("Preis \u20ac \u6f22").encode()
        assertEquals("Preis \u20ac \u6f22", TextValueField(RawField(bytes), TextEncoding(Charsets.UTF_8)).text)
        assertEquals("Preis \u20ac \u6f22", PlainTextField(RawField(bytes)).text)
    }

    @Test
    fun oneByteTextUsesTheGivenEncodingAndEmptyHasNone() {
        val latin = TextEncoding(Charsets.ISO_8859_1)
        // Flag 0: one byte per char in the given encoding.
        assertEquals("ab\u00e9", TextValueField(RawField(byteArrayOf(3, 0, 0, 'a'.code.toByte(), 'b'.code.toByte(), 0xe9.toByte())), latin).text)
        // Short form: a one-byte count, text from byte 1.
        assertEquals("xy", TextValueField(RawField(byteArrayOf(2, 'x'.code.toByte(), 'y'.code.toByte())), latin, 2).text)
        assertNull(TextValueField(RawField(ByteArray(0)), latin).text)
        assertEquals("", PlainTextField(RawField(ByteArray(0))).text)
    }
}
