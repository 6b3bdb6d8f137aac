// TEMPORARY smallest form of the project's app/compose/util/UiHelpers.kt (src/main/java, issue5),
// still on the exclude list: only the builder PrefsUtil calls. Delete this file when that file
// comes into the build.
@file:JvmName("UiHelpers")

package app.compose.util

fun newStringBuilder(text: String?): StringBuilder = StringBuilder().append(text)
