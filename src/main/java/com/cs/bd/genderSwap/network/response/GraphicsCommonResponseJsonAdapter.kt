/*
 * Converts the generic GraphicsCommonResponse envelope to and from JSON with the keys "code",
 * "message" and "data". The adapter for data is built from types[0], so the caller must pass the
 * concrete type argument of T, for example String for GraphicsCommonResponse<String>. Only code is
 * required. message and data stay null when they are absent or explicitly null.
 */
package com.cs.bd.genderSwap.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * [JsonAdapter] for [GraphicsCommonResponse]; [types] holds the type argument of T.
 */
public class GraphicsCommonResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<GraphicsCommonResponse<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * types must hold at least one element, or construction fails with
   * ArrayIndexOutOfBoundsException.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("GraphicsCommonResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GraphicsCommonResponse<T> {
    var code: Int? = null
    var message: String? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        // The nested value is decoded by the adapter for T, so any parse error inside it
        // propagates out of this call.
        2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GraphicsCommonResponse(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      message = message,
      data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: GraphicsCommonResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    // A null message or data is written as a JSON null only if the writer serializes nulls.
    // Otherwise Moshi's writer leaves that key out.
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
