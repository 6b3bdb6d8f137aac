/*
 * Collects standalone static helpers: string and builder concatenation, hash mixing, float
 * arithmetic, unsigned array reads, Compose box-policy and remember steps that leave groups open,
 * reflective property creation, and looking up a child view by name. None of the helpers keeps
 * state; builders passed in are changed in place. An instance also acts as a provider whose get
 * returns Factories.Instance(), and as a transformer that casts its input to Splitter.
 */
package app.util.text

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment

import app.util.Splitter
import app.util.DefaultProvider
import app.util.Transformer
import app.factory.Factories

import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.core.common.s.j
import com.kwad.sdk.core.e.c

import kotlin.UShort
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import android.view.View

class TextHelper : DefaultProvider, Transformer<Any?, Any?> {
    companion object {
        @JvmStatic fun concatFragment(s: String, f: Fragment?, s2: String?): String = StringBuilder(s).append(f).append(s2).toString()
        @JvmStatic fun concat(s: String?, s2: String?): String = s + s2
        @JvmStatic fun sumFour(i1: Int, i2: Int, i3: Int, i4: Int): Int = i1 + i2 + i3 + i4
        @JvmStatic fun appendCharSequences(cs1: CharSequence, s1: String?, cs2: CharSequence, s2: String?, cs3: CharSequence, s3: String?, cs4: CharSequence, s4: String?, cs5: CharSequence?): StringBuilder = StringBuilder().append(cs5)
        /**
         * The companion only supplies TopStart, which is passed together with z. After the policy
         * is remembered, a replaceable group keyed by changedInstance is opened and left open for
         * the caller to end.
         */
        @JvmStatic fun rememberBoxPolicy(alignCompanion: Alignment.Companion, z: Boolean, composer: Composer, startRestartGroup: Int, changedInstance: Int): MeasurePolicy {
            val value = rememberBoxMeasurePolicy(alignCompanion.TopStart, z, composer, startRestartGroup)
            composer.startReplaceableGroup(changedInstance)
            return value
        }
        @JvmStatic fun appendFloatChar(sb: StringBuilder, f: Float, c: Char): String { sb.append(f); sb.append(c); return sb.toString() }
        /**
         * Opens two nested replaceable groups before reading, so the slot is read from inside the
         * inner group; both stay open, and an empty slot yields Composer.Empty.
         */
        @JvmStatic fun rememberValue(composer: Composer, startRestartGroup: Int, key: Int): Any? = run {
            composer.startReplaceableGroup(startRestartGroup)
            composer.startReplaceableGroup(key)
            composer.rememberedValue()
        }
        /**
         * Dp text carries a ".dp" suffix, so 16f appends "16.0.dp", and NaN appends
         * "Dp.Unspecified".
         */
        @JvmStatic fun appendDp(dp: Float, sb: StringBuilder, s: String?) { sb.append(Dp(dp).toString()); sb.append(s) }
        @JvmStatic fun checkStrings(s1: String, s2: String?, s3: String, s4: String?, s5: String, s6: String?) {}
        /**
         * Appends wall-clock epoch milliseconds, so the text can jump if the device clock changes.
         */
        @JvmStatic fun appendTimeAndBuild(sb: StringBuilder): String { sb.append(System.currentTimeMillis()); return sb.toString() }
        @JvmStatic fun concatChar(s1: String, s2: String?, c: Char): String = StringBuilder(s1).append(s2).append(c).toString()
        /**
         * Uses the same code-to-name mapping as UiHelper.jsonTokenName; codes outside 1 to 10
         * return the string "null".
         */
        @JvmStatic fun jsonTokenName2(stack: Int): String {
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
        /**
         * Returns the unfinished builder so the caller can keep appending.
         */
        @JvmStatic fun appendLong(s1: String, l: Long, s2: String?): java.lang.StringBuilder = java.lang.StringBuilder(s1).append(l).append(s2)
        /**
         * Builds a mutable property reference on id, with n1 as its name, n2 as its signature and
         * the given flags. The reference then passes through Reflection, so the reflection factory
         * in use decides which object is returned.
         */
        @JvmStatic fun mutablePropertyOf(id: Class<*>, n1: String, n2: String, flags: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(id, n1, n2, flags))
        @JvmStatic fun iterateAll(obj: Iterable<*>, s1: String?, s2: Function1<*, *>, s3: String?): Iterator<*> = obj.iterator()
        /**
         * A Dp hashes like its float value. The helper adds currentHash and multiplies by factor,
         * as one step of a running hash, and overflow wraps.
         */
        @JvmStatic fun hashDp(dp: Float, currentHash: Int, factor: Int): Int = (androidx.compose.ui.unit.Dp(dp).hashCode() + currentHash) * factor
        @JvmStatic fun appendInt(sb: StringBuilder, i: Int, s: String?): String { sb.append(i); sb.append(s); return sb.toString() }
        /**
         * With a 2, b 3, c 1 and t 0.5, this gives (2 * 3 + 1) * 0.5 = 3.5.
         */
        @JvmStatic fun lerpCalc(a: Float, b: Float, c: Float, t: Float): Float = (a * b + c) * t
        @JvmStatic fun formatMixed(s1: String, i1: Int, s2: String?, i2: Int, s3: Char): String = java.lang.StringBuilder(s1).append(i1).append(s2).append(i2).append(s3).toString()
        @JvmStatic fun appendThree(sb: StringBuilder, s1: String?, s2: String?, s3: String?): String { sb.append(s1); sb.append(s2); sb.append(s3); return sb.toString() }
        /**
         * The message is intent followed by "true" or "false", passed to c.d with tag.
         */
        @JvmStatic fun logBool(intent: String, extra: Boolean, tag: String?) = c.d(tag, java.lang.StringBuilder(intent).append(extra).toString())
        @JvmStatic fun appendTwo(sb: StringBuilder, s1: String?, s2: String?): String { sb.append(s1); sb.append(s2); return sb.toString() }
        @JvmStatic fun appendIntStr(s: String, i: Int, s2: String?): StringBuilder = StringBuilder(s).append(i).append(s2)
        @JvmStatic fun appendBoolChar(sb: StringBuilder, z: Boolean, c: Char): String { sb.append(z); sb.append(c); return sb.toString() }
        /**
         * A stored (-1).toShort() reaches fn as 65535u, through the unsigned view.
         */
        @JvmStatic fun unsignedShortAt(arr: ShortArray, idx: Int, fn: Function1<UShort, *>): Any? = fn.invoke(arr.asUShortArray()[idx])
        /**
         * hashMix("a", 0, 31) gives 97 * 31 = 3007; overflow wraps.
         */
        @JvmStatic fun hashMix(s: String, currentHash: Int, factor: Int): Int = (s.hashCode() + currentHash) * factor
        /**
         * Searches below view for the id that j.a returns for the view's context, name and
         * typeHint; a null result means no view matched.
         */
        @JvmStatic fun findViewByName(view: RedPacketPage, name: String?, typeHint: String?): View? = view.findViewById(j.a(view.getContext(), name, typeHint))
        /**
         * Null s2 appends "null"; formatTwoInts("x", 1, "-", 2) gives "x1-2".
         */
        @JvmStatic fun formatTwoInts(s1: String, i1: Int, s2: String?, i2: Int): String = StringBuilder(s1).append(i1).append(s2).append(i2).toString()
    }
    /**
     * Null passes through; any non-null value that is not a Splitter throws ClassCastException.
     */
    override fun apply(obj: Any?): Any? = obj as Splitter?
    override fun get(): Any? = Factories.Instance()
}
