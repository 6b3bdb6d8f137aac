/*
 * Moshi adapter for BigDecimal. Reading takes the token's text and writing passes the value as a
 * number, so no double conversion loses digits.
 */
package com.cs.bd.framework.utils.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Moshi 的 BigDecimal 适配：按JSON数字读写，不丢精度
 */
object MoshiBigDecimalAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal) {
        // The value is written as its number text, so 1.10 stays 1.10.
        writer.value(value)
    }
}
