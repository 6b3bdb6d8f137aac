package app.fetch

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecList

/**
 * Looks up the device's decoders for a MIME type (the shape of AdRenderHelper's call: type, secure,
 * tunneled).
 */
object Loader {
    class LoadException(cause: Throwable) : Exception(cause)

    /** The decoders of [pkg]; [st] keeps only secure ones, [pkgTs] only tunneled ones. */
    @JvmStatic
    @Throws(LoadException::class)
    fun fetchRecords(pkg: String, st: Boolean, pkgTs: Boolean): List<Any> =
        try {
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info ->
                val type = info.supportedTypes.firstOrNull { it.equals(pkg, true) }
                if (info.isEncoder || type == null) return@filter false
                val caps = info.getCapabilitiesForType(type)
                (!st || caps.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback)) &&
                    (!pkgTs || caps.isFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback))
            }
        } catch (e: RuntimeException) {
            throw LoadException(e)
        }
}
