/*
 * Supplies several app-level hooks from one class. As an image-load event listener factory it
 * hands back Coil's no-op listener, and as a provider it builds a new ItemHolder.ItemBuilder per
 * call. As a decoder selector it forwards to DecoderLookup, and as an interceptor registry it
 * returns a one-element array holding a new InterceptorImpl. The companion object adds stateless
 * static helpers for joining strings, turning integer codes into names, Compose inspector and
 * remember calls, measuring layout children and restoring a Canvas. No field is shared between
 * these methods, so they can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ads.render

import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import coil.EventListener
import coil.request.ImageRequest
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.c.q
import com.anythink.core.common.s.j
import com.anythink.core.d.a_2
import com.anythink.core.d.b
import com.baidu.mobads.sdk.internal.c
import java.io.File
import app.fetch.DecoderSelector
import app.fetch.DecoderLookup
import app.interceptor.Interceptor2
import app.interceptor.InterceptorRegistry
import app.interceptor.impl.InterceptorImpl
import app.item.ItemHolder
import app.util.DefaultProvider

class AdRenderHelper :
    DefaultProvider,
    InterceptorRegistry,
    DecoderSelector,
    EventListener.Factory {

    override fun create(request: ImageRequest): EventListener = EventListener.NONE

    override fun get(): Any = ItemHolder.ItemBuilder()

    @Throws(DecoderLookup.DecoderQueryException::class)
    override fun getDecoderInfos(mimeType: String, secure: Boolean, tunneled: Boolean): List<Any> =
        DecoderLookup.getDecoderInfos(mimeType, secure, tunneled)

    /**
     * Because a new array is built on every call, a caller may change it without affecting what
     * later callers receive.
     */
    override fun createInterceptors(): Array<Interceptor2> =
        arrayOf(InterceptorImpl())

    companion object {
        // Integer division truncates toward zero, so 4, 5, 6 with d = 3 gives 5, and 1, 2, 2 with
        // d = 2 gives 2. A d of 0 throws ArithmeticException, and a sum past Int.MAX_VALUE wraps
        // before the division.
        @JvmStatic
        fun averageOfThree(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
        ): Int = (a + b + c) / d

        /** 仅检查 [text] 非空，返回空的 StringBuilder */
        fun newBuilderChecked(
            text: String,
            unused: String,
        ): StringBuilder = StringBuilder()

        // Reads the aggregate child-kind bit set kept on the first modifier node of the node's
        // chain.
        fun getAggregateChildKinds(item: LayoutNode): Int = item.nodes.head.aggregateChildKindSet

        fun restoreCanvasSafely(
            strategy0: Int,
            canvas: Canvas,
            saveCount: Int,
            strategy1: Int,
        ) {
            // restoreToCount pops every save made after saveCount was taken; the Android Canvas
            // throws IllegalArgumentException for a count below 1.
            canvas.restoreToCount(saveCount)
        }

        // Measures item under the given constraints and appends the Placeable, so the list keeps
        // measurement order; the return value is just seed + offset, e.g. 10 and 4 give 14.
        fun measureAndAdd(
            item: Measurable,
            constraints: Constraints,
            placeables: ArrayList<Placeable>,
            seed: Int,
            offset: Int,
        ): Int {
            placeables.add(item.measure(constraints))
            return seed + offset
        }

        fun concatFile(
            prefix: String,
            file: File,
            suffix: String,
        ): String = prefix + file + suffix

        fun builderAppend2(
            prefix: String,
            name: String,
        ): StringBuilder = StringBuilder(prefix).append(name)

        // The result of j.a on the banner's context, name and type is used as the view id;
        // findViewById returns null when no descendant has that id.
        fun findBannerView(
            parent: ThirdPartyBannerATView,
            name: String,
            type: String,
        ): View? = parent.findViewById(j.a(parent.context, name, type))

        fun concat2(
            prefix: String,
            suffix: String,
        ): String = prefix + suffix

        fun addDpProperty(
            item: Float,
            dst: ValueElementSequence,
            name: String,
            info: InspectorInfo,
        ): ValueElementSequence {
            dst.set(name, Dp(item))
            // The value goes into dst, but the returned sequence is info.properties, which is the
            // same object only when the caller passed it as dst.
            return info.properties
        }

        // The Int is reinterpreted as unsigned, so 5u with -1 gives 4u: -1 becomes UInt.MAX_VALUE
        // and the sum wraps.
        fun addUInt(
            key0: UInt,
            key1: Int,
        ): UInt = key0 + key1.toUInt()

        // Returns the builder rather than a String so callers can keep appending; "(", 3, ", ", 4,
        // ")" gives "(3, 4)".
        fun buildIntPair(
            prefix: String,
            first: Int,
            middle: String,
            second: Int,
            suffix: String,
        ): StringBuilder = StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

        @JvmStatic
        fun concatLong(
            item: String,
            a: Long,
        ): String = item + a

        // Any code outside 1 to 3, 0 included, yields the four-letter text "null", never a null
        // reference.
        fun workerActionName(action: Int): String =
            when (action) {
                1 ->
                    "INITIALIZE"
                2 ->
                    "SWITCH_TO_SOURCE_SERVICE"
                3 ->
                    "DECODE_DATA"
                else -> "null"
            }

        fun getAdSource(item: b): a_2 = item.b(q.a().o())

        // Codes 1 through 5 map in order to GET, POST, HEAD, PUT and DELETE; anything else returns
        // the text "null".
        fun httpMethodName(method: Int): String =
            when (method) {
                1 ->
                    "GET"
                2 ->
                    "POST"
                3 ->
                    "HEAD"
                4 ->
                    "PUT"
                5 ->
                    "DELETE"
                else -> "null"
            }

        fun buildNetworkRequest(key: String): Any? = c.a().a(key).a()

        // Never returns normally; the Nothing type lets callers use it as an expression, for
        // example as an else branch.
        fun throwUnsupported(): Nothing = unsupported()

        fun applyRemembered(
            key0: Int,
            key1: Composer,
            src: Int,
            item: (Any?, Any?) -> Unit,
        ) {
            // key0 is written as the current remembered value first, then apply queues item with
            // src for the applier.
            key1.updateRememberedValue(key0)
            key1.apply(src, item)
        }

        // Resets the cached x held in the selection state, then returns the text length in UTF-16
        // chars.
        fun resetAndGetLength(selection: BaseTextPreparedSelection<*>): Int {
            selection.state.resetCachedX()
            return selection.text.length
        }

        fun throwComposeError(tag: String): Nothing {
            // composeRuntimeError throws with tag as its message, so this function never returns.
            composeRuntimeError(tag.toString())
        }

        // Same pattern as addDpProperty, except the raw Boolean is stored under name.
        fun addBooleanProperty(
            item: Boolean,
            dst: ValueElementSequence,
            name: String,
            info: InspectorInfo,
        ): ValueElementSequence {
            dst.set(name, item)
            return info.properties
        }

        // StringBuilder(Int) takes buffer as the initial capacity, not as text, so 16, "x", 7
        // gives "x7"; a negative buffer throws NegativeArraySizeException.
        fun concatIntStrInt(
            buffer: Int,
            flags: String,
            src: Int,
        ): String = StringBuilder(buffer).append(flags).append(src).toString()

        // The result holds value's text; a null value is appended as the four characters null.
        fun buildCheckedSequenceOfFour(
            first: CharSequence,
            firstName: String,
            second: CharSequence,
            secondName: String,
            third: CharSequence,
            thirdName: String,
            fourth: CharSequence,
            fourthName: String,
            action: (Any?, Any?) -> Any?,
            actionName: String,
            value: CharSequence?,
        ): StringBuilder = StringBuilder().append(value)

        // Changes the caller's builder in place and returns all of its contents, not just the new
        // part: a builder holding "a" with 3 and ',' gives "a3,".
        fun appendIntChar(
            builder: StringBuilder,
            value: Int,
            separator: Char,
        ): String {
            builder.append(value)
            builder.append(separator)
            return builder.toString()
        }

        // Boolean.hashCode is 1231 for true and 1237 for false, so true with seed 0 and multiplier
        // 31 gives 38161; larger products wrap on overflow.
        fun hashBoolean(
            value: Boolean,
            seed: Int,
            multiplier: Int,
        ): Int = (value.hashCode() + seed) * multiplier
    }
}
