// Stand-in for the Compose Foundation 1.6 internal class
// androidx.compose.foundation.text2.input.internal.TextFieldPreparedSelection (text2 went away in
// 1.7, and no served Compose version has it): only the members the app reads. The library's class
// was internal and held textPreparedSelectionState and text private; here the class is public and
// the two members internal, which the app's module sees.
package androidx.compose.foundation.text2.input.internal

class TextFieldPreparedSelection(
    internal val textPreparedSelectionState: TextFieldPreparedSelectionState,
    initialValue: CharSequence,
) {
    /** The text as it was when the selection was prepared. */
    internal val text: String = initialValue.toString()
}

/** Keeps the x position that vertical cursor moves aim for, until a move resets it. */
class TextFieldPreparedSelectionState {
    var cachedX: Float = Float.NaN

    fun resetCachedX() {
        cachedX = Float.NaN
    }
}
