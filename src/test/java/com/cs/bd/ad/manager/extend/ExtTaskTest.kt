package com.cs.bd.ad.manager.extend

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtTaskTest {

    @Test
    fun eachTypeGoesToItsRunner() {
        val ran = mutableListOf<Int>()
        // Types 0 and 1 run during run(); type -1 runs only after the main looper is drained.
        ExtTask({ ran += 0 }, 0).run()
        ExtTask({ ran += 1 }, 1).run()
        ExtTask({ ran += -1 }, -1).run()
        // base and camera run at once; any other type is posted to the main handler
        assertEquals(listOf(0, 1), ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1, -1), ran)
    }
}
