package com.cs.bd.album

import org.junit.Assert.assertEquals
import org.junit.Test

class SortComparatorTest {

    @Test
    fun bothKindsOrderThroughTheGivenFunction() {
        val newestFirst = { a: Any?, b: Any? -> (b as Int).compareTo(a as Int) }
        for (kind in 0..2) {
            assertEquals(listOf(3, 2, 1), listOf(2, 3, 1).sortedWith(SortComparator(newestFirst, kind)))
        }
    }
}
