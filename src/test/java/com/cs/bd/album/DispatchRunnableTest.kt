/*
 * Tests that DispatchRunnable picks its behaviour from its first argument: 1 delivers a message
 * through MessageDispatcher, 2 dispatches an event, 3 counts down a CountdownCallback and 4 drains
 * a buffer into a processor. Each case builds the runnable, calls run() directly on the test
 * thread and then checks the side effects on the objects it was given.
 */
package com.cs.bd.album

import buffer.QueuedBuffer
import countdown.CountdownCallback
import dispatch.EventDispatcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.DeliverableMessage
import player.DeliveryException
import player.MessageDispatcher
import processor.BufferProcessor

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    @Test
    fun messageIsDeliveredAndMarkedEvenWhenTheTargetFails() {
        val got = mutableListOf<Any>()
        val message = DeliverableMessage({ type, payload -> got += type; got += payload }, 7, "hi")
        // The target receives the type and then the payload, so got holds 7 followed by "hi".
        DispatchRunnable(1, MessageDispatcher(), message).run()
        assertEquals(listOf<Any>(7, "hi"), got)
        assertTrue(message.isDelivered)

        val failing = DeliverableMessage({ _, _ -> throw DeliveryException("boom") }, 1, null)
        // The DeliveryException must come out wrapped as the cause of a RuntimeException, and the
        // message still counts as delivered afterwards.
        val thrown = runCatching { DispatchRunnable(1, MessageDispatcher(), failing).run() }.exceptionOrNull()
        assertTrue(thrown is RuntimeException && thrown.cause is DeliveryException)
        assertTrue(failing.isDelivered)
    }

    @Test
    fun eventIsDispatchedAndBufferProcessed() {
        val events = mutableListOf<Pair<Int, Any?>>()
        DispatchRunnable(2, EventDispatcher.Event(3, "data"), EventDispatcher { t, d -> events += t to d }).run()
        assertEquals(listOf(3 to "data"), events)

        val processor = BufferProcessor()
        val buffer = QueuedBuffer(byteArrayOf(1, 2, 3, 4), 3)
        // Of the four queued bytes only the first three reach the processor's output, and the
        // buffer reports size 0 afterwards.
        DispatchRunnable(4, BufferProcessor.Callback(processor), buffer).run()
        assertArrayEquals(byteArrayOf(1, 2, 3), processor.output.toByteArray())
        assertEquals(0, buffer.size)
    }

    @Test
    fun countdownFlushesOnlyAtZeroAndRecordsErrors() {
        val callback = CountdownCallback().apply { pendingCount = 2; queue.add("frame") }
        var ran = 0
        // Each run lowers pendingCount by one, and only the run that reaches zero runs the
        // Runnable and empties the queue. Traced: 2 to 1 runs nothing, 1 to 0 runs it once, and 0
        // to -1 stores an IllegalStateException in pendingException instead of throwing.
        val flush = DispatchRunnable(3, callback, Runnable { ran++ })
        flush.run()
        assertEquals(1L, callback.pendingCount)
        assertEquals(0, ran)
        assertFalse(callback.queue.isEmpty())
        flush.run()
        assertTrue(callback.queue.isEmpty())
        assertEquals(1, ran)
        assertNull(callback.pendingException)
        flush.run()
        assertEquals(-1L, callback.pendingCount)
        assertTrue(callback.pendingException is IllegalStateException)

        val failing = CountdownCallback().apply { pendingCount = 1 }
        // An exception from the Runnable is kept as the cause of pendingException rather than
        // leaving run().
        DispatchRunnable(3, failing, Runnable { throw RuntimeException("x") }).run()
        assertTrue(failing.pendingException!!.cause is RuntimeException)

        // With shutDown set the Runnable still runs, but pendingCount stays at 1.
        val shutDown = CountdownCallback().apply { pendingCount = 1; shutDown = true }
        DispatchRunnable(3, shutDown, Runnable { ran++ }).run()
        assertEquals(1L, shutDown.pendingCount)
        assertEquals(1, ran)
    }
}
