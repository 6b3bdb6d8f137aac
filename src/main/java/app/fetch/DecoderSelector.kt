package app.fetch

/** Gives the decoders for a MIME type, as [DecoderLookup.getDecoderInfos] does. */
interface DecoderSelector {
    @Throws(DecoderLookup.DecoderQueryException::class)
    fun getDecoderInfos(mimeType: String, secure: Boolean, tunneled: Boolean): List<Any>
}
