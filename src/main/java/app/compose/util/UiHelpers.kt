/*
 * Gathers stateless top-level helpers that Java code reaches as static methods of UiHelpers. The
 * integer-code functions form a chain: isAdAllowed handles mode 5 through AdChecker and otherwise
 * calls isModeEnabled. isModeEnabled sends 1 to 3 to isInlineMode and other nonzero modes to
 * isNightTime, so some answers depend on the device clock. Beside these sit helpers that join
 * strings and numbers, add fresh lists to maps, mix hash codes, look up banner views and make
 * Compose composer calls. Nothing is stored between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("UiHelpers")

package app.compose.util

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.ads.check.AdChecker
import com.anythink.basead.ui.SdkBannerATView
import com.anythink.core.common.c.q
import com.anythink.core.common.s.j
import com.anythink.core.d.b
import com.kwad.sdk.core.e.c
import java.util.Calendar
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlinx.coroutines.CoroutineScope

fun getAdConfig(): b = b.a(q.a().f())

/** 判断当前小时是否在 23 点之后或 6 点及之前 */
fun isNightTime(): Boolean {
    // HOUR_OF_DAY runs 0 to 23 in the default time zone, so 6:59 still counts as night while 7:00
    // does not.
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return hour >= 23 || hour <= 6
}

fun rememberScopeCanceller(
    scope: CoroutineScope,
    composer: Composer,
): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    // The canceller goes into the composer's current remembered slot and is also returned, so
    // caller and composition hold the same instance.
    composer.updateRememberedValue(canceller)
    return canceller
}

/**
 * Float.hashCode follows the bit pattern, so 0.0f and -0.0f differ; 0.0f with seed 1 and
 * multiplier 31 gives 31.
 */
fun hashFloatCombine(
    value: Float,
    seed: Int,
    multiplier: Int,
): Int = (value.hashCode() + seed) * multiplier

/**
 * The Long is reinterpreted as an unsigned 64-bit packed color, and the hash is taken from that
 * Color value.
 */
fun hashColorCombine(
    color: Long,
    seed: Int,
    multiplier: Int,
): Int = (Color(color.toULong()).hashCode() + seed) * multiplier

fun newStringBuilder(text: String?): StringBuilder = StringBuilder().append(text)

fun appendWithSeparator(
    builder: StringBuilder,
    text: String,
    separator: Char,
): String {
    // Changes the caller's builder and returns its full contents, e.g. "a" plus "b" and ';' gives
    // "ab;".
    builder.append(text).append(separator)
    return builder.toString()
}

fun newListInMap(
    map: MutableMap<Any?, Any?>,
    key: Any?,
): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // Any list already stored under key is replaced by the new empty one.
    map[key] = list
    return list
}

/**
 * Mode 0 throws; 1 and 2 give false and 3 gives true through isInlineMode; every other value, 4, 5
 * or a negative one, falls back to isNightTime.
 */
fun isModeEnabled(mode: Int): Boolean =
    when (mode) {
        0 -> throw NullPointerException()
        1, 2, 3 -> isInlineMode(mode)
        else -> isNightTime()
    }

/**
 * Only 3 is true; 1, 2, 4 and 5 are false, and anything else, 0 included, throws
 * NullPointerException.
 */
fun isInlineMode(mode: Int): Boolean =
    when (mode) {
        1 -> false
        2 -> false
        3 -> true
        4 -> false
        5 -> false
        else -> throw NullPointerException()
    }

/**
 * For mode 5 a yes from AdChecker yields isModeEnabled(3), which is true; a no yields
 * isModeEnabled(4), which follows the clock. Mode 3, for example, is true without consulting ctx.
 */
fun isAdAllowed(
    mode: Int,
    adType: Int,
    ctx: Context,
): Boolean =
    when (mode) {
        0 -> throw NullPointerException()
        5 ->
            if (AdChecker.isAdEnabledForWeb(adType, ctx)) {
                isModeEnabled(3)
            } else {
                isModeEnabled(4)
            }
        else -> isModeEnabled(mode)
    }

/**
 * True for 4 and 5 only; 1 to 3 are false and any other value throws.
 */
fun isPersistentMode(mode: Int): Boolean =
    when (mode) {
        1 -> false
        2 -> false
        3 -> false
        4 -> true
        5 -> true
        else -> throw NullPointerException()
    }

/**
 * Codes outside 1 to 5, including 0 and negatives, throw NullPointerException.
 */
fun getPlanLabel(plan: Int): String =
    when (plan) {
        1 -> "NONE"
        2 -> "A"
        3 -> "B"
        4 -> "C"
        5 -> "PLAN"
        else -> throw NullPointerException()
    }

/**
 * For a = 2, b = 3, c = 10 and d = 0.5 the result is (10 - 6) * 0.5 = 2.0.
 */
fun computeScaledOffset(
    a: Float,
    b: Float,
    c: Float,
    d: Float,
): Float = (c - a * b) * d

/**
 * In a LinkedHashMap a new key goes last in iteration order, while replacing an existing key keeps
 * its position.
 */
fun newListInLinkedMap(
    map: LinkedHashMap<Any?, Any?>,
    key: Any?,
): ArrayList<Any?> = (ArrayList<Any?>().also { map[key] = it })

fun concat3Builder(
    a: String,
    b: String,
    c: String,
): StringBuilder = (StringBuilder(a).append(b).append(c))

/** 以 [tag] 输出 a 与 b 拼接后的日志 */
fun reportConcat(
    a: String,
    b: String,
    tag: String,
) {
    c.d(tag, StringBuilder(a).append(b).toString())
}

fun getViewByName(
    parent: SdkBannerATView,
    name: String,
    type: String,
): View? {
    // The result of j.a on the banner's context, name and type is the id; a missing view yields
    // null.
    val id = j.a(parent.context, name, type)
    return parent.findViewById<View>(id)
}

fun appendExceptionLabel(
    view: RecyclerView,
    builder: StringBuilder,
): String {
    // Appends the RecyclerView's exception label and returns everything the builder now holds.
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun getBooleanFlag(
    field: Flags.BooleanFlagField,
    flags: Int,
    unused: String,
): Boolean {
    // The flag is read from the bits of flags at the position field describes.
    return field.get(flags)
}

/**
 * Both ends are included, so 2 and 4 yield 2, 3, 4; a start above endInclusive gives an empty
 * iterator.
 */
fun intRangeIterator(
    start: Int,
    endInclusive: Int,
): IntIterator = IntRange(start, endInclusive).iterator()

fun concatIntString(
    value: Int,
    suffix: String,
): String = value.toString() + suffix

/** 取出数组中 [index] 处的值并按 UInt 传给 [block] */
fun applyToUIntAt(
    array: IntArray,
    index: Int,
    block: (UInt) -> Any?,
): Any? = block(array[index].toUInt())

/**
 * content runs before the replaceable group is opened with groupKey, so the group does not enclose
 * what content emitted, and the caller has to end it.
 */
fun invokeUpdaterGroup(
    key: Int,
    content: (SkippableUpdater<*>, Composer, Int) -> Unit,
    updater: SkippableUpdater<*>,
    composer: Composer,
    groupKey: Int,
) {
    content(updater, composer, key)
    composer.startReplaceableGroup(groupKey)
}

fun concatStringIntString(
    prefix: String,
    value: Int,
    suffix: String,
): String = prefix + value + suffix

fun concat3(
    prefix: String,
    builderText: String,
    name: String,
): String = prefix + builderText + name

/** 仅对三个参数做非空检查 */
fun checkNotNullAll(
    first: CharSequence,
    firstName: String,
    second: CharSequence,
    secondName: String,
    third: CharSequence,
    thirdName: String,
) {
}

/**
 * Keys are written in order, so when two keys are equal the later value is the one kept.
 */
fun putFourInts(
    first: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    second: Int,
    secondKey: String,
    third: Int,
    thirdKey: String,
    fourth: Int,
    fourthKey: String,
) {
    map[firstKey] = first
    map[secondKey] = second
    map[thirdKey] = third
    map[fourthKey] = fourth
}

/**
 * Codes 1 to 7 map to PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT and UNKNOWN; NULL for 4 is a real
 * name, while any other code returns the text "null".
 */
fun getLayerTypeName(type: Int): String =
    when (type) {
        4 -> "NULL"
        2 -> "SOLID"
        3 ->
            "IMAGE"
        1 ->
            "PRE_COMP"
        6 -> "TEXT"
        5 -> "SHAPE"
        7 ->
            "UNKNOWN"
        else -> "null"
    }

/**
 * The Long is written in decimal, so "at ", 12L and "m" give "at 12m".
 */
fun concatStringLongString(
    prefix: String,
    distance: Long,
    suffix: String,
): String = prefix + distance + suffix

fun buildCheckedSequence(
    text: CharSequence,
    textName: String,
    builderText: CharSequence,
    builderTextName: String,
    eventText: CharSequence,
    eventTextName: String,
    action: (Any?, Any?) -> Any?,
    actionName: String,
    value: CharSequence?,
): StringBuilder = StringBuilder().append(value)

fun concat4(
    a: String,
    b: String,
    c: String,
    d: String,
): String = StringBuilder(a).append(b).append(c).append(d).toString()

/**
 * The length counts UTF-16 chars, so a surrogate pair counts as two.
 */
fun checkedLength(
    item: CharSequence,
    message: String,
    block: (Any?) -> Any?,
    unused: String,
): Int = item.length

/** 比较结果未被使用 */
fun compareUnsignedProduct(
    a: Long,
    b: Long,
    other: Long,
) {
    // The product is taken modulo 2^64 before the unsigned comparison, so 2^32 times 2^32 wraps to
    // 0.
    java.lang.Long.compareUnsigned(other, (a.toULong() * b.toULong()).toLong())
}
