// TEMPORARY smallest form of the project's app/ads/render/AdRenderHelper.kt (src/main/java,
// issue4/issue5), still on the exclude list: only concatLong, which StatisticsUploader calls. Delete
// this file when that file comes into the build.
package app.ads.render

class AdRenderHelper {
    companion object {
        @JvmStatic
        fun concatLong(item: String, a: Long): String = item + a
    }
}
