/*
 * Inline wrappers over Kotlin standard library text functions, published on the JVM under the
 * class name StringWrappersKt. Each wrapper forwards to one library call and fixes one choice:
 * case sensitivity, what to return when a delimiter is missing, or a literal such as ".class" or
 * "Infinity". The wrappers hold no state and do not depend on each other, so they can be called in
 * any order.
 */
@file:JvmName("StringWrappersKt")
@file:Suppress("EXPOSED_PARAMETER_TYPE", "LESS_VISIBLE_TYPE_ACCESS_IN_INLINE_ERROR")

package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection

/**
 * Two nulls count as equal here and in equalsIgnoringCase.
 */
public inline fun String?.equalsCaseSensitive(other: String?): Boolean = equals(other, ignoreCase = false)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.indexOfCharWithDefaults(char: Char, startIndex: Int, defaultsMask: Int): Int =
    indexOf(char, if ((defaultsMask and 2) != 0) 0 else startIndex, false)

/**
 * With no matching delimiter, this returns the whole receiver, as do the other ...OrSelf wrappers.
 */
public inline fun String.substringBeforeLastOrSelf(delimiter: Char): String = substringBeforeLast(delimiter, this)

public inline fun String.substringBeforeLastDotOrSelf(): String = substringBeforeLast(".", this)

public inline fun CharSequence.containsCaseSensitive(other: CharSequence): Boolean = contains(other, false)

/**
 * Quotes are removed only when the string both starts and ends with one, so "\"a\"" gives "a" and
 * "\"a" stays unchanged.
 */
public inline fun String.removeSurroundingQuotes(): String = removeSurrounding("\"")

/**
 * The match ignores case, so "A.CLASS" counts.
 */
public inline fun String.endsWithClassExtension(): Boolean = endsWith(".class", true)

public inline fun String.substringAfterOrSelf(delimiter: Char): String = substringAfter(delimiter, this)

/**
 * "a.b.c" gives "c", and "abc" gives "".
 */
public inline fun String.substringAfterLastDotOrEmpty(): String = substringAfterLast('.', "")

public inline fun CharSequence.lastIndexOfString(string: String): Int = lastIndexOf(string)

public inline fun CharSequence.endsWithXmlExtension(): Boolean = endsWith(".xml")

/**
 * Empty pieces are kept, so "a,,b" split on ',' gives ["a", "", "b"].
 */
public inline fun CharSequence.splitByChars(vararg delimiters: Char): List<String> = split(*delimiters)

public inline fun String.substringAfterOrEmpty(delimiter: String): String = substringAfter(delimiter, "")

public inline fun String.substringBeforeOrSelf(delimiter: Char): String = substringBefore(delimiter, this)

public inline fun CharSequence.splitByStrings(vararg strings: String): List<String> = split(*strings)

public inline fun String.substringBeforeOrSelf(delimiter: String): String = substringBefore(delimiter, this)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.lastIndexOfCharWithDefaults(char: Char, startIndex: Int, defaultsMask: Int): Int =
    lastIndexOf(char, if ((defaultsMask and 2) != 0) lastIndex else startIndex, false)

// Bit 2 of defaultsMask replaces startIndex with the default start index.
public inline fun CharSequence.indexOfStringWithDefaults(string: String, startIndex: Int, defaultsMask: Int): Int =
    indexOf(string, if ((defaultsMask and 2) != 0) 0 else startIndex, false)

/**
 * The prefix is compared from startIndex onward with case ignored, so
 * "xABC".startsWithIgnoreCaseAt("ab", 1) is true.
 */
public inline fun String.startsWithIgnoreCaseAt(prefix: String, startIndex: Int): Boolean = startsWith(prefix, startIndex, true)

public inline fun String.replaceChar(oldValue: Char, newValue: Char): String = replace(oldValue, newValue)

/**
 * The cast selects the CharSequence overload, so the result is a CharSequence. An endIndex below
 * startIndex throws.
 */
public inline fun String.replaceRangeAsCharSequence(startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence = (this as CharSequence).replaceRange(startIndex, endIndex, replacement)

public inline fun String.replaceString(oldValue: String, newValue: String): String = replace(oldValue, newValue)

public inline fun CharSequence.containsChar(char: Char): Boolean = contains(char)

public inline fun String.substringAfterLastOrSelf(delimiter: Char): String = substringAfterLast(delimiter, this)

/**
 * "7" with length 3 gives "007", and strings already that long come back unchanged.
 */
public inline fun String.padStartWithZeros(length: Int): String = padStart(length, '0')

public inline fun StringBuilder.appendAll(vararg value: String?) {
    append(*value)
}

public inline fun String?.equalsIgnoringCase(other: String?): Boolean = equals(other, true)

/**
 * With no '.', this gives "", while substringBeforeLastDotOrSelf gives back the whole string.
 */
public inline fun String.substringBeforeLastDotOrEmpty(): String = substringBeforeLast(".", "")

/**
 * Out-of-range offsets make this return false instead of throwing.
 */
public inline fun String.regionMatchesCaseSensitive(thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean = regionMatches(thisOffset, other, otherOffset, length)

public inline fun CharSequence.addCharsTo(destination: PersistentCollection.Builder<Any?>) {
    toCollection(destination)
}

public inline fun String.startsWithAt(prefix: String, startIndex: Int): Boolean =  startsWith(prefix, startIndex)

public inline fun String.startsWithCaseSensitive(prefix: String): Boolean = startsWith(prefix)

public inline fun String.startsWithIgnoreCase(prefix: String): Boolean = startsWith(prefix, true)

public inline fun String.substringAfterLastDot(missingDelimiterValue: String): String = substringAfterLast(".", missingDelimiterValue)

/**
 * The library's default missing-delimiter value is the receiver, so this gives back the whole
 * string when the delimiter is absent.
 */
public inline fun String.substringAfterOrSelf(delimiter: String): String = substringAfter(delimiter)

/**
 * Only the first length characters of "Infinity" are compared, with case ignored, so
 * "-inf".matchesInfinityAt(1, 3) is true, and any length above 8 gives false.
 */
public inline fun String.matchesInfinityAt(thisOffset: Int, length: Int): Boolean = regionMatches(thisOffset, "Infinity", 0, length, true)

/**
 * n = 0 gives "", and a negative n throws.
 */
public inline fun String.repeatTimes(n: Int): String = repeat(n)

/**
 * A string without the suffix comes back unchanged.
 */
public inline fun String.dropSuffix(suffix: String): String = removeSuffix(suffix)

public inline fun CharSequence.endsWithChar(char: Char): Boolean = endsWith(char)

/**
 * An empty string gives "" and does not throw.
 */
public inline fun String.dropFirstChar(): String = drop(1)

/**
 * The result is a copy of the text without its last character, and the builder itself is not
 * changed.
 */
public inline fun StringBuilder.dropLastChar(): CharSequence = dropLast(1)

public inline fun String.endsWithCaseSensitive(suffix: String): Boolean = endsWith(suffix)

/**
 * Uses '|' as the margin marker and drops a blank first line and a blank last line.
 */
public inline fun String.trimDefaultMargin(): String = trimMargin()

public inline fun CharSequence.startsWithChar(char: Char): Boolean = startsWith(char)

/**
 * "Outer$Inner" gives "Outer".
 */
public inline fun String.substringBeforeDollar(missingDelimiterValue: String): String = substringBefore('$', missingDelimiterValue)
