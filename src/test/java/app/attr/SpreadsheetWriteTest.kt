/*
 * Checks three separate behaviours by direct calls. Header markup text splits into left, center
 * and right sections and rebuilds them in left, center, right order. Small value items encode to
 * fixed byte forms, low byte first. A cached integer constant hashes and compares like a newly
 * built one.
 */
package app.attr

import markup.IntConstant
import markupimpl.DefaultMarkupText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SpreadsheetWriteTest {

    @Test
    fun headerTextParsesAndRebuildsLeftCenterRight() {
        val text = DefaultMarkupText("&Rr&Lab&Cx")
        assertEquals("ab", text.left.text.toString())
        assertEquals("x", text.center.text.toString())
        assertEquals("r", text.right.text.toString())
        // Rebuilding always orders the sections L, C, R, whatever the input order, so "&Rr&Lab&Cx"
        // comes back as "&Lab&Cx&Rr".
        assertEquals("&Lab&Cx&Rr", text.toString())
        // No marker: all of it is the center; empty sections are left out when rebuilt.
        assertEquals("&Cplain", DefaultMarkupText("plain").toString())
        assertEquals("", DefaultMarkupText(null).toString())
    }

    @Test
    fun valueItemsEncodeAsWritten() {
        assertArrayEquals(byteArrayOf(1, 0), BooleanItem(true).encode())
        assertArrayEquals(byteArrayOf(0, 0), BooleanItem(false).encode())
        // The flag value 0x1234 is written low byte first, so 0x34 comes before 0x12.
        assertArrayEquals(byteArrayOf(0x34, 0x12), FlagItem(FlagItem.Flag(0x1234)).encode())
        assertArrayEquals(byteArrayOf(0, 0), PaddingItem().encode())
        assertArrayEquals(byteArrayOf(0xfc.toByte(), 0xa9.toByte(), 0xf1.toByte(), 0xd2.toByte(), 0x4d, 0x62, 0x50, 0x3f), DoubleItem().encode())
        // Count, flag 1, then each char low byte first.
        assertArrayEquals(byteArrayOf(2, 0, 1, 'a'.code.toByte(), 0, 0x22, 0x6f), Utf16Item("a\u6f22").encode())
        // An empty string encodes to no bytes at all, not even the count and flag.
        assertEquals(0, Utf16Item("").encode().size)
    }

    @Test
    fun builtInConstantsEqualNewOnesAsKeys() {
        assertTrue(hashSetOf(IntConstant.cache[5]).contains(IntConstant(5)))
    }
}
