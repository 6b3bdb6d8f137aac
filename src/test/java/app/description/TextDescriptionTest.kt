/*
 * Exercises the description builder in its three construction modes. String mode appends quoted
 * and suffixed values, list mode over keyframes picks a static or list matcher, and context mode
 * exposes an output. The file also round-trips two snapshots through one Parcel, splits a string
 * while keeping empty parts, and checks equality that tolerates null.
 */
package app.description

import android.os.Parcel
import android.view.animation.LinearInterpolator
import androidx.test.core.app.ApplicationProvider
import app.state.EmptySnapshot
import app.state.StateSnapshot
import app.util.Splitter
import app.util.ObjectUtils
import app.util.SplitterIterator
import app.util.Strategy
import app.util.StrategyWrapper
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.value.Keyframe
import describing.SelfDescribing
import matcher.ListMatcher
import matcher.StaticMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextDescriptionTest {

    @Test
    fun stringModeDescribesValuesAndLists() {
        val d = TextDescription()
        d.appendText("is ").appendValue("a\"b\n").appendText(" ").appendValue(5.toShort()).appendValue(5L)
            .appendValue(1.0f).appendValue(7).appendValue('\t').appendValue(null).appendValue(intArrayOf(1, 2))
        val word = SelfDescribing { it.appendText("w") }
        d.appendIterable("|", listOf(word, word)).appendIterable("|", emptyList<Any>()).appendDescriptionOf(word)
        // Strings are quoted with the quote and newline escaped. Short, long and float take the s,
        // L and F suffixes inside angle brackets, and int has none. A char is quoted with its tab
        // escaped and null is bare. Arrays become bracketed lists, iterables are wrapped in
        // parentheses with the separator, and an empty iterable is ().
        assertEquals("is \"a\\\"b\\n\" <5s><5L><1.0F><7>\"\\t\"null[<1>, <2>](w|w)()w", d.toString())
    }

    @Test
    fun listModeMakesStaticOrListMatcherAndContextModeReadsConfig() {
        val fixed = Keyframe("v")
        // A keyframe with distinct start and end values and an interpolator, spanning 0 to 1,
        // counts as moving.
        val moving = Keyframe(LottieComposition(), "a", "b", LinearInterpolator(), 0f, 1f)
        assertTrue(TextDescription(arrayListOf(fixed)).createMatcher() is StaticMatcher)
        assertTrue(TextDescription(arrayListOf(fixed)).isStatic)
        // One moving keyframe anywhere in the list is enough to make it non-static.
        assertFalse(TextDescription(arrayListOf(fixed, moving)).isStatic)
        val list = TextDescription(arrayListOf(moving, fixed))
        assertTrue(list.createMatcher() is ListMatcher)
        assertEquals(2, list.list.size)
        assertNotNull(TextDescription(ApplicationProvider.getApplicationContext<android.content.Context>()).output)
    }

    @Test
    fun snapshotsSurviveAParcelRoundTrip() {
        val entries = listOf(StateSnapshot.Entry(3, 40L, 50L), StateSnapshot.Entry(4, -1L, 0L))
        val before = StateSnapshot(1L, true, false, true, false, 2L, 3L, entries, true, 9L, 2, 7, 5)
        val parcel = Parcel.obtain()
        before.writeToParcel(parcel, 0)
        // An empty snapshot is written right after the first one, so the reader must consume
        // exactly the first snapshot's bytes for the second read to line up.
        EmptySnapshot().writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so the parcel is rewound before reading.
        parcel.setDataPosition(0)
        val after = StateSnapshot.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(1L, true, false, true, false, 2L, 3L, true, 9L, 2, 7, 5),
            listOf(after.timestamp, after.enabled, after.locked, after.visible, after.active, after.startTime, after.endTime,
                after.complete, after.duration, after.retryCount, after.limit, after.mode))
        assertEquals("3 40 50,4 -1 0", after.entries.joinToString(",") { "${it.index} ${it.offset} ${it.length}" })
        assertNotNull(EmptySnapshot.CREATOR.createFromParcel(parcel))
        // Position equals size only if both creators read every byte written, with none left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test
    fun splitterKeepsEmptyPartsAndObjectsCompareNullSafe() {
        val parts = SplitterIterator(StrategyWrapper(object : Strategy.Factory {}), Splitter(','), "a,,b,").asSequence().toList()
        // Consecutive and trailing separators each yield an empty part, so "a,,b," gives four
        // parts.
        assertEquals(listOf("a", "", "b", ""), parts)
        assertTrue(ObjectUtils.equalsNullSafe(null, null))
        assertFalse(ObjectUtils.equalsNullSafe(null, "a"))
        assertFalse(ObjectUtils.equalsNullSafe("a", null))
        // A separately built string with the same content compares equal, so equality goes by
        // value rather than identity.
        assertTrue(ObjectUtils.equalsNullSafe("a", String(charArrayOf('a'))))
    }
}
