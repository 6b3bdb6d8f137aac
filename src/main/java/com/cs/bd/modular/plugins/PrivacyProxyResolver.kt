package com.cs.bd.modular.plugins

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.yl.lib.sentry.hook.util.PrivacyProxyUtil
import kotlin.jvm.Throws

@Keep
open class PrivacyProxyResolver {
    @Keep
    object Proxy {
        private var packageInfo: PackageInfo? = null

        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun getPackageInfo(manager: PackageManager, packageName: String, flags: Int): PackageInfo? {
            // Only the first successful call queries the manager. Every later call returns that
            // cached result, whatever packageName or flags it passes. If the first query throws
            // NameNotFoundException, nothing is cached and the next call queries again.
            if (packageInfo == null) {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "安装包-getPackageInfo-$packageName")
                packageInfo = manager.getPackageInfo(packageName, flags)
            } else {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "命中缓存-安装包-getPackageInfo-$packageName")
            }
            return packageInfo
        }
    }
}
