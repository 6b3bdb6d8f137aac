/*
 * Device facts: the brand from Build, and ANDROID_ID from secure settings, empty when the system
 * returns null.
 */
package com.cs.bd.framework.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * 设备信息
 */
object DeviceInfoUtils {
    fun getDeviceBrand(): String = Build.BRAND

    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
