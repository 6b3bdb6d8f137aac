// TEMPORARY smallest form of the project's app/util/text/TextHelper.kt (src/main/java, issue5),
// still on the exclude list: only concat, which the eCPM revenue upload calls. Delete this file
// when that file comes into the build.
package app.util.text

class TextHelper {
    companion object {
        @JvmStatic
        fun concat(s: String?, s2: String?): String = s + s2
    }
}
