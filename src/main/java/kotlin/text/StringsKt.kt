@file:JvmName("StringsObfKt")
@file:Suppress("EXPOSED_PARAMETER_TYPE", "LESS_VISIBLE_TYPE_ACCESS_IN_INLINE_ERROR")

package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection

/**
 * Two nulls count as equal here and on line 68.
 */
public inline fun String?.I1111Ill1l1(other: String?): Boolean = equals(other, ignoreCase = false)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.I111IlIl1Il1I(char: Char, startIndex: Int, defaultsMask: Int): Int =
    indexOf(char, if ((defaultsMask and 2) != 0) 0 else startIndex, false)

/**
 * With no matching delimiter, this returns the whole receiver. The same holds for the wrappers on
 * lines 24, 36, 40 and 60.
 */
public inline fun String.I1I1I111l11l(delimiter: Char): String = substringBeforeLast(delimiter, this)

public inline fun String.I1I1ll1111Ill(): String = substringBeforeLast(".", this)

public inline fun CharSequence.I1IlI1Ill11(other: CharSequence): Boolean = contains(other, false)

public inline fun String.I1l1lI1IIl1(): String = removeSurrounding("\"")

public inline fun String.I1lII1lII111I(): Boolean = endsWith(".class", true)

public inline fun String.II1l1llII1I(delimiter: Char): String = substringAfter(delimiter, this)

public inline fun String.IIIl1III1I1(): String = substringAfterLast('.', "")

public inline fun CharSequence.IIIl1III1lI(string: String): Int = lastIndexOf(string)

public inline fun CharSequence.IIIlI1I1I1III(): Boolean = endsWith(".xml")

public inline fun CharSequence.IIlIIl11(vararg delimiters: Char): List<String> = split(*delimiters)

public inline fun String.Il11l1lIll1I(delimiter: String): String = substringAfter(delimiter, "")

public inline fun String.IlII11l1lI(delimiter: Char): String = substringBefore(delimiter, this)

public inline fun CharSequence.IlIIIlIllll(vararg strings: String): List<String> = split(*strings)

public inline fun String.Illl11I11l1I(delimiter: String): String = substringBefore(delimiter, this)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.l111lllIIl1(char: Char, startIndex: Int, defaultsMask: Int): Int =
    lastIndexOf(char, if ((defaultsMask and 2) != 0) lastIndex else startIndex, false)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.l11l1l1lIl1ll(string: String, startIndex: Int, defaultsMask: Int): Int =
    indexOf(string, if ((defaultsMask and 2) != 0) 0 else startIndex, false)

public inline fun String.l11l1lIIIIIl(prefix: String, startIndex: Int): Boolean = startsWith(prefix, startIndex, true)

public inline fun String.l11llIIl11IlI(oldValue: Char, newValue: Char): String = replace(oldValue, newValue)

/**
 * The cast selects the CharSequence overload, so the result stays a CharSequence. endIndex below
 * startIndex throws.
 */
public inline fun String.l1I11lI1lII1l(startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence = (this as CharSequence).replaceRange(startIndex, endIndex, replacement)

public inline fun String.l1III1I(oldValue: String, newValue: String): String = replace(oldValue, newValue)

public inline fun CharSequence.l1IIIIlllIII(char: Char): Boolean = contains(char)

public inline fun String.l1IIIlIl1ll1(delimiter: Char): String = substringAfterLast(delimiter, this)

/**
 * Pads only. A string already longer than length comes back untruncated, and a negative length
 * throws.
 */
public inline fun String.l1l1IlIIl1l(length: Int): String = padStart(length, '0')

public inline fun StringBuilder.l1ll11lI1Il(vararg value: String?) {
    append(*value)
}

public inline fun String?.l1ll1I1ll1lI(other: String?): Boolean = equals(other, true)

/**
 * With no '.', this gives "", while the overload on line 16 gives back the whole string.
 */
public inline fun String.lI11111lllI1(): String = substringBeforeLast(".", "")

public inline fun String.lI111lI11lIl1(thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean = regionMatches(thisOffset, other, otherOffset, length)

public inline fun CharSequence.lI1I1lIl1I1ll(destination: PersistentCollection.Builder<Any?>) {
    toCollection(destination)
}

public inline fun String.lI1Il1l1IIlI1(prefix: String, startIndex: Int): Boolean =  startsWith(prefix, startIndex)

public inline fun String.lI1l11IllII1(prefix: String): Boolean = startsWith(prefix)

public inline fun String.lIl11ll1l1(prefix: String): Boolean = startsWith(prefix, true)

public inline fun String.lIl1IlI1(missingDelimiterValue: String): String = substringAfterLast(".", missingDelimiterValue)

public inline fun String.lIl1lIII1I1Il(delimiter: String): String = substringAfter(delimiter)

/**
 * Compares length chars from thisOffset against the start of "Infinity", ignoring case, so a
 * shorter length accepts a prefix such as "inf". It returns false rather than throwing when the
 * region runs past either string.
 */
public inline fun String.lIlI1llI1(thisOffset: Int, length: Int): Boolean = regionMatches(thisOffset, "Infinity", 0, length, true)

/**
 * A negative n throws, and 0 gives "".
 */
public inline fun String.lIllIIl1llI1(n: Int): String = repeat(n)

public inline fun String.ll1I1lllI1I(suffix: String): String = removeSuffix(suffix)

public inline fun CharSequence.ll1Il1lll1I(char: Char): Boolean = endsWith(char)

public inline fun String.ll1l1ll1I1lIl(): String = drop(1)

/**
 * Returns a new sequence without the last char and leaves the builder itself unchanged. An empty
 * builder gives an empty result.
 */
public inline fun StringBuilder.ll1lI1l11ll11(): CharSequence = dropLast(1)

public inline fun String.ll1llI11l(suffix: String): Boolean = endsWith(suffix)

public inline fun String.llIl1lll1111(): String = trimMargin()

public inline fun CharSequence.lll1llIII1Il(char: Char): Boolean = startsWith(char)

/**
 * Keeps the text before the first '$'.
 */
public inline fun String.lllI1II1I1(missingDelimiterValue: String): String = substringBefore('$', missingDelimiterValue)
