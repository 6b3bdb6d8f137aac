// Stand-in for PrivacySentry's telephony proxy (com.yl.lib.privacy_proxy): asks the system for the
// device id as the proxy does, and tells the file printer of the call.
package com.yl.lib.privacy_proxy

import android.annotation.SuppressLint
import android.telephony.TelephonyManager
import com.yl.lib.sentry.hook.util.PrivacyProxyUtil

class PrivacyTelephonyProxy {
    object TelephonyProxy {
        @SuppressLint("MissingPermission", "HardwareIds")
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getDeviceId(manager: TelephonyManager): String? {
            PrivacyProxyUtil.Util.doFilePrinter("getDeviceId", "IMEI-getDeviceId")
            return manager.deviceId
        }
    }
}
