package app.compose.util

import app.util.text.TextHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class UiHelpersTest {

    @Test
    fun revenueStringAndTokenNames() {
        assertEquals("1.25:CNY", TextHelper.concat((125000 / 100000.0f).toString(), ":CNY"))
        assertEquals("nullnull", TextHelper.concat(null, null))
        assertEquals("BEGIN_ARRAY", TextHelper.jsonTokenName2(1))
        assertEquals("END_DOCUMENT", TextHelper.jsonTokenName2(10))
        assertEquals("null", TextHelper.jsonTokenName2(11))
    }
}
