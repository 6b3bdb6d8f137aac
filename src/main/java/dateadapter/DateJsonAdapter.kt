/*
 * Converts between Date and JSON strings, passing JSON null through in both directions.
 */
package dateadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date

/**
 * Date as an RFC 3339 string (written in UTC, e.g. "2024-05-01T08:30:00.250Z"); null stays null.
 */
class DateJsonAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // The string must carry an offset: "+08:00" and "Z" both parse to an instant, and text
        // without an offset throws.
        return Date.from(OffsetDateTime.parse(reader.nextString()).toInstant())
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Instant.toString writes UTC with a trailing Z and leaves out the fraction when the
            // milliseconds are zero.
            writer.value(Instant.ofEpochMilli(value.time).toString())
        }
    }
}
