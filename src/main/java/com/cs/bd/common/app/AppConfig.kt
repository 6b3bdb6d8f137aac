/*
 * Holds build switches read from JVM system properties named app.<name>, package facts from the
 * PackageManager, and the version code recorded at first install. init must run before any member
 * that touches application, because the lateinit field throws until it is set. Each flag is read
 * again on every call, so a property set later takes effect at once.
 */
package com.cs.bd.common.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo

/**
 * 应用配置：构建开关（由系统属性 `app.<name>` 设定，默认为正式包）与安装信息
 */
object AppConfig {
    private const val PREFS_NAME = "app_config"
    private const val KEY_FIRST_INSTALL_VERSION = "first_install_version"

    private lateinit var application: Application

    /** 由 common_init 调用，记下 Application 以及首次安装时的版本号 */
    internal fun init(app: Application) {
        application = app
        val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Only the very first init writes the key, so later upgrades keep the first installed
        // version; for example, install at 12 and upgrade to 15, and it stays 12.
        if (!prefs.contains(KEY_FIRST_INSTALL_VERSION)) {
            prefs.edit().putInt(KEY_FIRST_INSTALL_VERSION, getVersionCode()).apply()
        }
    }

    fun getApplication(): Application = application

    fun isDebug(): Boolean = flag("debug")

    val isTestServer: Boolean get() = flag("testServer")

    val isLoggable: Boolean get() = isDebug()

    /** 买量SDK是否使用测试服 */
    fun isMLTestServer(): Boolean = flag("mlTestServer")

    /** 买量用户测试：强制按买量用户处理 */
    fun isBuyUserTesting(): Boolean = flag("buyUserTesting")

    fun getChannel(): String = System.getProperty("app.channel") ?: "1"

    /** 首次安装的时间戳（毫秒） */
    val installTime: Long get() = packageInfo().firstInstallTime

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    /**
     * If the key was never written, the current version code is the default, so the first install
     * and the current version look the same.
     */
    fun getFirstInstallVersion(): Int = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .getInt(KEY_FIRST_INSTALL_VERSION, getVersionCode())

    private fun packageInfo(): PackageInfo = application.packageManager.getPackageInfo(application.packageName, 0)

    /**
     * String?.toBoolean gives true only for "true", with case ignored, so an unset property or any
     * other text counts as off.
     */
    private fun flag(name: String): Boolean = System.getProperty("app.$name").toBoolean()
}
