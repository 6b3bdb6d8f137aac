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
        private val packageInfoCache = HashMap<Pair<String, Int>, PackageInfo?>()

        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun getPackageInfo(manager: PackageManager, packageName: String, flags: Int): PackageInfo? {
            // Only the first successful call for a package and flags queries the manager. Later
            // calls with the same package and flags return the cached result. If the query throws
            // NameNotFoundException, nothing is cached and the next call queries again.
            if (!packageInfoCache.containsKey(packageName to flags)) {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "安装包-getPackageInfo-$packageName")
                packageInfoCache[packageName to flags] = manager.getPackageInfo(packageName, flags)
            } else {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "命中缓存-安装包-getPackageInfo-$packageName")
            }
            return packageInfoCache[packageName to flags]
        }
    }
}
