/*
 * Converts GenderSwapPayload to and from a JSON object with the keys "image" and "gender_info",
 * passing each value to an adapter taken from the Moshi instance. fromJson stores each field in a
 * nullable local and builds the payload only after endObject, so a missing field fails with an
 * error that names it. toJson always writes both keys in the same order.
 */
package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GenderSwapPayload].
 */
public class GenderSwapPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderSwapPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "gender_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val genderInfoAdapter: JsonAdapter<GenderInfo> = moshi.adapter(GenderInfo::class.java,
      emptySet(), "gender_info")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("GenderSwapPayload").append(')') }

  public override fun fromJson(reader: JsonReader): GenderSwapPayload {
    var image: String? = null
    var gender_info: GenderInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "image", 1 for "gender_info" and -1 for any other key. For an
      // unknown key, both its name and its value are skipped, so extra fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> gender_info = genderInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "gender_info", "gender_info", reader)
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins. An explicit null has already thrown inside the
    // loop.
    return GenderSwapPayload(
      image = image ?: throw Util.missingProperty("image", "image", reader),
      gender_info = gender_info ?: throw Util.missingProperty("gender_info", "gender_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GenderSwapPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("gender_info")
    genderInfoAdapter.toJson(writer, value.gender_info)
    writer.endObject()
  }
}
