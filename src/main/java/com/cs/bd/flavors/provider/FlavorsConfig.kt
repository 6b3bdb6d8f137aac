/*
 * Looks up the app module's config service through TheRouter and answers false when none is
 * registered.
 */
package com.cs.bd.flavors.provider

import com.therouter.TheRouter

/**
 * 渠道配置读取应用配置服务
 */
object FlavorsConfig {
    fun isTestServer(): Boolean = TheRouter.get(IAppConfigServiceProvider::class.java)?.isTestServer() ?: false
}
