/*
 * Collects standalone static helpers: string building through StringBuilder, small integer and
 * float arithmetic, reads from unsigned array views, Compose composer-group and node-updater
 * steps, and mapping JSON token codes to names. The helpers keep no state of their own; any
 * builder passed in is changed in place. postByMode picks the thread that runs a Runnable from an
 * integer mode, using the shared ThreadHelper handlers and pool. An instance also works as a
 * window-insets listener that passes each call to an activity's static handler, and as an
 * interceptor registry that supplies one JsonAdapter.
 */
package app.ui.window

import android.net.Uri
import android.os.Looper
import android.view.View

import androidx.compose.foundation.text2.input.internal.TextFieldPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.interceptor.Interceptor2
import app.interceptor.InterceptorRegistry
import app.json.JsonAdapter
import app.thread.ThreadHelper

import com.cs.bd.genderSwap.GenderSwapActivity
import com.kwad.sdk.core.e.c

import java.io.File
import java.util.HashMap

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.ranges.IntRange
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import org.json.JSONObject

class UiHelper : OnApplyWindowInsetsListener, InterceptorRegistry {
    companion object {
        /**
         * Plain signed multiplication that wraps on overflow; the low 64 bits of the product are
         * the same whether the operands are read as signed or unsigned.
         */
        @JvmStatic fun multiplyULong(a: Long, b: Long): Long = a * b
        /**
         * Removes the element at size minus offset, so offset 1 removes the last element and, for
         * a vector of size 5, offset 2 removes index 3; offset must lie between 1 and the size.
         */
        @JvmStatic fun removeLast(vec: MutableVector<*>, offset: Int): Any? = vec.removeAt(vec.size - offset)
        /**
         * Appends to the caller's builder, so the returned string also holds whatever the builder
         * already contained; a null s appends "null".
         */
        @JvmStatic fun appendLongStr(sb: StringBuilder, v: Long, s: String?): String { sb.append(v); sb.append(s); return sb.toString() }
        /**
         * Clears the cached horizontal position on the first selection's state, then returns the
         * text length of the second; the two selections may be different objects.
         */
        @JvmStatic fun resetAndLength(sel1: TextFieldPreparedSelection, sel2: TextFieldPreparedSelection): Int { sel1.textPreparedSelectionState.resetCachedX(); return sel2.text.length }
        @JvmStatic fun concatIntChar(s: String, i: Int, c: Char): String = StringBuilder(s).append(i).append(c).toString()
        /**
         * A null s turns into the text "null" before measuring, so lengthPlus(null, 2) returns 6.
         */
        @JvmStatic fun lengthPlus(s: String?, a: Int): Int = s.toString().length + a
        /**
         * Stores the values in argument order, so if two keys are equal the later one wins: with
         * s1 equal to s4, that key ends up holding country.
         */
        @JvmStatic fun putFour(area: Int, areaValue: HashMap<String, Int>, s1: String, region: Int, s2: String, province: Int, s3: String, country: Int, s4: String) { areaValue[s1] = area; areaValue[s2] = region; areaValue[s3] = province; areaValue[s4] = country }
        /**
         * The change lambda runs first, with idx as its Int argument. Both replaceable groups are
         * then opened and left open, so the caller has to end two groups afterward.
         */
        @JvmStatic fun invokeUpdater(idx: Int, change: Function3<SkippableUpdater<*>, Composer, Int, *>, upd: SkippableUpdater<*>, composer: Composer, groupKey: Int, innerGroupKey: Int) { change.invoke(upd, composer, idx); composer.startReplaceableGroup(groupKey); composer.startReplaceableGroup(innerGroupKey) }
        @JvmStatic fun concatInt(s: String, v: Int): String = java.lang.StringBuilder(s).append(v).toString()
        /**
         * A stored -1L reaches fn as 18446744073709551615uL, because the element is read through
         * the unsigned view.
         */
        @JvmStatic fun unsignedLongAt(arr: LongArray, idx: Int, fn: Function1<ULong, *>): Any? = fn.invoke(arr.asULongArray()[idx])
        @JvmStatic fun fileExists(path: String): Boolean = File(path).exists()
        @JvmStatic fun childFqName(cls: String, base: FqName, pkg: String): FqName = base.child(Name.identifier(cls))
        /**
         * Appends the id in hex before logging, so 255 adds "ff" and a negative id prints all
         * eight digits, with -1 giving "ffffffff".
         */
        @JvmStatic fun appendHexLog(id: Int, sb: StringBuilder, tag: String?) { sb.append(java.lang.Integer.toHexString(id)); c.d(tag, sb.toString()) }
        @JvmStatic fun invokeSum(a: Int, b: Int, cb: Function1<Int, *>) { cb.invoke(a + b) }
        // Mode 2/3: delayed post on the UI/worker handler; 4/6: pool; 5: new thread; 7: off the main thread; otherwise inline.
        @JvmStatic fun postByMode(mode: Int, r: Runnable?, delay: Long) {
            // A null runnable is dropped without any error.
            if (r == null) return
            if (mode == 2) {
                ThreadHelper.instance().uiHandler.postDelayed(r, delay)
                return
            }
            if (mode == 3) {
                ThreadHelper.instance().workerHandler.postDelayed(r, delay)
                return
            }
            if (mode == 4 || mode == 6) {
                ThreadHelper.instance().postToPool(r)
                return
            }
            if (mode == 5) {
                Thread(r).start()
                return
            }
            // Modes other than 2 through 7 run the runnable at once on the caller's thread; delay
            // applies only in modes 2 and 3.
            if (mode != 7) {
                r.run()
                return
            }
            // Mode 7 moves the work to the worker handler only when called on the main looper; on
            // any other thread it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadHelper.instance().workerHandler.post(r)
                return
            }
            r.run()
        }
        @JvmStatic fun formatFour(s1: String, i1: Int, s2: String?, i2: Int, s3: String?): String = java.lang.StringBuilder(s1).append(i1).append(s2).append(i2).append(s3).toString()
        /**
         * x comes from offset2, not from original.x; only y is kept and shifted, so IntOffset(3,
         * 10) with offset 5 and offset2 7 gives (7, 15).
         */
        @JvmStatic fun offsetY(original: IntOffset, offset: Int, offset2: Int): IntOffset = IntOffset(offset2, original.y + offset)
        @JvmStatic fun concatThree(a: String?, b: String?, c: String?): String = a + b + c
        @JvmStatic fun appendMixed(sb: StringBuilder, text: String?, base: String?, idx: Int, sep: String?) { sb.append(text); sb.append(base); sb.append(idx); sb.append(sep) }
        @JvmStatic fun concatUri(s: String, u: Uri?): String = java.lang.StringBuilder(s).append(u).toString()
        /**
         * Sets the measure policy through one composer and the resolved composition locals through
         * the other, then returns the composite-key-hash setter for the caller to apply.
         */
        @JvmStatic private fun setLayoutState(cUI: ComposeUiNode.Companion, uiNodeComposer: Composer, measurePolicy: MeasurePolicy, composer: Composer, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit { Updater<ComposeUiNode>(uiNodeComposer).set(measurePolicy, cUI.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(locals, cUI.SetResolvedCompositionLocals); return cUI.SetCompositeKeyHash }
        @JvmStatic fun appendCharAndText(sb: StringBuilder, c: Char, s: String?): String { sb.append(c); sb.append(s); return sb.toString() }
        /**
         * The default is parsed from s before the lookup, so a non-numeric s throws
         * NumberFormatException even when key is present; s "5" with a missing key gives 5.
         */
        @JvmStatic fun optIntParse(s: String, obj: JSONObject, key: String?): Int = obj.optInt(key, Integer(s).toInt())
        /**
         * With a 10, b 4, t 0.5 and initialValue 1, this gives (10 - 4) * 0.5 + 1 = 4.
         */
        @JvmStatic fun lerpMinus(a: Float, b: Float, t: Float, initialValue: Float): Float = (a - b) * t + initialValue
        /**
         * Integer.hashCode(a) is a itself, so a 2, b 3 and factor 31 give 155; overflow wraps.
         */
        @JvmStatic fun hashInts(a: Int, b: Int, factor: Int): Int = (Integer.hashCode(a) + b) * factor
        /**
         * Uses the inclusive end, so the range 0..9 with off 1 returns 10.
         */
        @JvmStatic fun addEndInclusive(range: IntRange, off: Int): Int = range.endInclusive + off
        /**
         * Codes 1 to 10 map to token names; any other code returns the four-letter string "null",
         * not a null reference.
         */
        @JvmStatic fun jsonTokenName(stack: Int): String {
            if (stack != 1) {
                if (stack == 2) return "END_ARRAY"
                if (stack == 3) return "BEGIN_OBJECT"
                if (stack == 4) return "END_OBJECT"
                if (stack == 5) return "NAME"
                if (stack == 6) return "STRING"
                if (stack == 7) return "NUMBER"
                if (stack == 8) return "BOOLEAN"
                if (stack == 9) return "NULL"
                if (stack == 10) return "END_DOCUMENT"
                return "null"
            }
            return "BEGIN_ARRAY"
        }
    }
    /**
     * Each call builds a new array holding a new JsonAdapter.
     */
    override fun createInterceptors(): Array<Interceptor2> = arrayOf(JsonAdapter())
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = GenderSwapActivity.applyWindowInsets(v, insets)
}
