/*
 * Moshi adapter for GenderInfo as a JSON object with the keys gender and face_rect. Reading
 * matches names against a precomputed options table and skips unknown keys. It fails when gender
 * is missing or null. Writing emits gender and then face_rect, using the int and nullable face-box
 * adapters taken from the given Moshi.
 */
package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GenderInfo].
 */
public class GenderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderInfo>() {
  /**
   * selectName returns 0 for gender, 1 for face_rect and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "face_rect")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gender")

  private val nullableFaceRectAdapter: JsonAdapter<FaceRect?> =
      moshi.adapter(FaceRect::class.java, emptySet(), "face_rect")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("GenderInfo").append(')') }

  /**
   * gender is required; face_rect may be absent or null.
   */
  public override fun fromJson(reader: JsonReader): GenderInfo {
    var gender: Int? = null
    var face_rect: FaceRect? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value lets extra fields pass without breaking the read.
          reader.skipName()
          reader.skipValue()
        }
        // If the int adapter yields null, reading stops with an unexpected-null error instead of
        // leaving gender unset.
        0 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
        // A repeated key overwrites the earlier value, and the same holds for gender.
        1 -> face_rect = nullableFaceRectAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing gender throws missingProperty, while a missing face_rect stays null.
    return GenderInfo(
      gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
      face_rect = face_rect
    )
  }

  public override fun toJson(writer: JsonWriter, value: GenderInfo?) {
    // The adapter rejects a null GenderInfo itself; a nullSafe wrapper is needed to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    intAdapter.toJson(writer, value.gender)
    writer.name("face_rect")
    // A null face_rect is written as JSON null, or its name is dropped when the writer does not
    // serialize nulls.
    nullableFaceRectAdapter.toJson(writer, value.face_rect)
    writer.endObject()
  }
}
