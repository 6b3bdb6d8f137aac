/*
 * Checks which thread UiHelper.postByMode runs a block on for each mode, by capturing
 * Thread.currentThread() into a future. It also checks that mode 2 waits out its delay on the main
 * looper, which the test advances by hand with idleFor.
 */
package app.ui.window

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UiHelperTest {
    /** The thread that postByMode runs its block on, posted from [from]. */
    private fun threadOf(mode: Int, from: Thread? = null): Thread {
        val ran = CompletableFuture<Thread>()
        val post = Runnable { UiHelper.postByMode(mode, { ran.complete(Thread.currentThread()) }, 0) }
        // With no from, the post is made on the test's main thread. Any non-null from makes the
        // post run on a common-pool thread instead, and its value is not otherwise used. Both
        // waits are capped at 5 seconds.
        if (from == null) post.run() else CompletableFuture.runAsync(post).get(5, TimeUnit.SECONDS)
        return ran.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun eachModeRunsOnItsThread() {
        val main = Thread.currentThread()
        val worker = threadOf(3)
        assertTrue(worker.name, worker.name.contains("worker"))
        val pool = threadOf(4)
        assertTrue(pool.name, pool.name.contains("pool"))
        assertTrue(threadOf(6).name.contains("pool"))
        val fresh = threadOf(5)
        // Mode 5 is expected on a thread that is neither a pool thread, the worker nor main.
        assertFalse(fresh.name.contains("pool") || fresh.name.contains("worker") || fresh === main)
        assertSame(main, threadOf(0))
        // Posted from main, mode 7 is expected on the same worker thread as mode 3.
        assertSame(worker, threadOf(7))
        val caller = threadOf(7, Thread.currentThread())
        // Posted from another thread, mode 7 runs on neither the worker nor main.
        assertNotEquals(worker, caller)
        assertNotEquals(main, caller)
    }

    @Test
    fun uiModeWaitsForItsDelayOnTheMainThread() {
        var ranOn: Thread? = null
        UiHelper.postByMode(2, { ranOn = Thread.currentThread() }, 500)
        // A null block in mode 2 must be accepted without disturbing the pending post.
        UiHelper.postByMode(2, null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertEquals(null, ranOn)
        // The idle times add up to exactly 500 ms, which is when the block runs on the main looper
        // thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
