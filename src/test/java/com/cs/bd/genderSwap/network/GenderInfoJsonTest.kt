/*
 * Checks the Moshi JSON mapping of GenderInfo: the field names it writes, that reading ignores key
 * order and unknown keys, that face_rect may be left out, and that a missing or null gender is
 * rejected.
 */
package com.cs.bd.genderSwap.network

import com.cs.bd.genderSwap.network.payload.FaceRect
import com.cs.bd.genderSwap.network.payload.GenderInfo
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GenderInfoJsonTest {
    private val adapter = Moshi.Builder().build().adapter(GenderInfo::class.java)

    @Test
    fun genderIsRequiredAndTheFaceRectOptional() {
        val info = GenderInfo(1, FaceRect(1, 2, 3, 4))
        assertEquals("""{"gender":1,"face_rect":{"x":1,"y":2,"width":3,"height":4}}""", adapter.toJson(info))
        assertEquals(info, adapter.fromJson("""{"face_rect":{"height":4,"width":3,"y":2,"x":1},"gender":1,"extra":0}"""))
        // A JSON object without face_rect reads as the value of the one-argument constructor.
        assertEquals(GenderInfo(0), adapter.fromJson("""{"gender":0}"""))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"face_rect":null}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"gender":null}""") }
    }
}
