/*
 * Reads and writes FaceRect as a JSON object with four required integer keys. Each key is matched
 * by its index in a fixed options table. Values are collected into nullable locals and checked
 * only after the object is closed, so key order in the input does not matter. A missing key or an
 * explicit null raises an error instead of falling back to a default.
 */
package com.cs.bd.genderSwap.network.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [FaceRect].
 */
public class FaceRectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaceRect>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("x", "y", "width", "height")

  /**
   * One Int adapter serves all four fields; the "x" name only labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("FaceRect").append(')') }

  public override fun fromJson(reader: JsonReader): FaceRect {
    var x: Int? = null
    var y: Int? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's position in options, so 0 to 3 follow the order x, y,
      // width, height; any unknown key gives -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields such as an id do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        }
        1 -> {
          y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        }
        2 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        }
        3 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
            "height", reader)
        }
      }
    }
    reader.endObject()
    // Reached only after endObject; for input {"x":1,"y":2,"width":3} the height check throws a
    // missing-property error.
    return FaceRect(
      x = x ?: throw Util.missingProperty("x", "x", reader),
      y = y ?: throw Util.missingProperty("y", "y", reader),
      width = width ?: throw Util.missingProperty("width", "width", reader),
      height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FaceRect?) {
    if (value == null) {
      // A null FaceRect is rejected here; nullable fields such as face_rect in GenderInfo need a
      // null-safe wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
