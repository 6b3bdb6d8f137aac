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
        private val packageInfo = HashMap<String, PackageInfo?>()

        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun getPackageInfo(manager: PackageManager, packageName: String, flags: Int): PackageInfo? {
            // Only the first successful call for a package queries the manager. Later calls for
            // that package return the cached result, whatever flags they pass. If the query throws
            // NameNotFoundException, nothing is cached and the next call queries again.
            if (!packageInfo.containsKey(packageName)) {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "安装包-getPackageInfo-$packageName")
                packageInfo[packageName] = manager.getPackageInfo(packageName, flags)
            } else {
                PrivacyProxyUtil.Util.doFilePrinter("getPackageInfo", "命中缓存-安装包-getPackageInfo-$packageName")
            }
            return packageInfo[packageName]
        }
    }
}
