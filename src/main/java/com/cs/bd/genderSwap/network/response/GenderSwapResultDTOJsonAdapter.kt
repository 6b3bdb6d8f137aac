/*
 * Converts GenderSwapResultDTO to and from a JSON object with the keys "image" and "gender", using
 * a String adapter and an Int adapter from the Moshi instance. Both fields are required. fromJson
 * throws on an explicit null inside the loop, and on an absent key when it builds the result after
 * endObject.
 */
package com.cs.bd.genderSwap.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GenderSwapResultDTO].
 */
public class GenderSwapResultDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderSwapResultDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "gender")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Int::class.java here is the primitive int, so this adapter reads JSON numbers. A value such as
   * 1.5, or one outside the Int range, makes the read fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("GenderSwapResultDTO").append(')') }

  public override fun fromJson(reader: JsonReader): GenderSwapResultDTO {
    var image: String? = null
    var gender: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
      }
    }
    reader.endObject()
    return GenderSwapResultDTO(
      image = image ?: throw Util.missingProperty("image", "image", reader),
      gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
    )
  }

  /**
   * Writing null throws. Callers that need nullable output wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: GenderSwapResultDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("gender")
    intAdapter.toJson(writer, value.gender)
    writer.endObject()
  }
}
