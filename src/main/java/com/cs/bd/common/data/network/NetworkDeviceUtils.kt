/*
 * Turns a device-info JSON string into Base64 with no line breaks, either directly or after DES
 * encryption in ECB mode with PKCS5 padding.
 */
package com.cs.bd.common.data.network

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 请求参数中的设备信息串：设备信息JSON经Base64编码，加密时先以DES（ECB/PKCS5）加密
 */
object NetworkDeviceUtils {
    fun getDeviceString(json: String): String = encode(json.toByteArray())

    fun getEncryptDeviceString(key: String, json: String): String {
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        // DES needs exactly 8 key bytes. copyOf(8) cuts longer keys and pads shorter ones with
        // zero bytes; a 5-byte key, for example, gets three.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray().copyOf(8), "DES"))
        return encode(cipher.doFinal(json.toByteArray()))
    }

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
