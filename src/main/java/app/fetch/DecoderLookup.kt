package app.fetch

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecList

/**
 * Looks up the device's decoders for a MIME type (the shape of AdRenderHelper's call: type, secure,
 * tunneled).
 */
object DecoderLookup {
    class DecoderQueryException(cause: Throwable) : Exception(cause)

    /** The decoders of [mimeType]; [secure] keeps only secure ones, [tunneled] only tunneled ones. */
    @JvmStatic
    @Throws(DecoderQueryException::class)
    fun getDecoderInfos(mimeType: String, secure: Boolean, tunneled: Boolean): List<Any> =
        try {
            /**
             * ALL_CODECS lists every codec on the device, not just the regular playback set.
             */
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info ->
                val type = info.supportedTypes.firstOrNull { it.equals(mimeType, true) }
                // Encoders never pass.
                if (info.isEncoder || type == null) return@filter false
                val caps = info.getCapabilitiesForType(type)
                (!secure || caps.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback)) &&
                    (!tunneled || caps.isFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback))
            }
        } catch (e: RuntimeException) {
            // Any RuntimeException from the listing or the capabilities becomes the checked
            // DecoderQueryException.
            throw DecoderQueryException(e)
        }
}
