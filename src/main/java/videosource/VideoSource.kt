/*
 * Holds a nullable video path, null until set; toAssetsPath puts ASSETS_PREFIX before a relative
 * path inside assets.
 */
package videosource

/**
 * 视频数据源：视频地址，assets中的视频以 [ASSETS_PREFIX] 开头
 */
class VideoSource {
    var videoPath: String? = null

    companion object {
        const val ASSETS_PREFIX = "file:///android_asset/"

        /** assets内的相对路径转为视频地址 */
        fun toAssetsPath(path: String): String = ASSETS_PREFIX + path
    }
}
