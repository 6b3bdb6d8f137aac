package testkit

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, and lets background threads post to it, until [done] holds (or fails after [millis]). */
fun awaitMain(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (true) {
        // Only tasks that are due are run, and the clock is not moved, so delayed posts stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("not reached in $millis ms", System.currentTimeMillis() < end)
        // This pause gives background threads time to post before the next check.
        Thread.sleep(20)
    }
}
