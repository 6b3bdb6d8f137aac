/*
 * A Retrofit converter factory that builds a Moshi adapter for whatever type is requested and uses
 * it in both directions. Response bodies are parsed from their byte source, and request values are
 * written to a buffer and sent as UTF-8 JSON. It returns a converter for every type rather than
 * null, so no factory added after it is ever asked.
 */
package converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter that reads and writes JSON bodies with the given [Moshi].
 */
class JsonConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        // use closes the response body after parsing, even when parsing throws; a JSON null gives
        // null.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        return Converter<Any, RequestBody> { value ->
            val buffer = Buffer()
            // Moshi writes into an in-memory okio Buffer, and the whole buffer then becomes the
            // request body's bytes.
            adapter.toJson(buffer, value)
            buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        /**
         * The constructor is private, so instances come only from this method.
         */
        @JvmStatic
        fun create(moshi: Moshi) = JsonConverterFactory(moshi)
    }
}
