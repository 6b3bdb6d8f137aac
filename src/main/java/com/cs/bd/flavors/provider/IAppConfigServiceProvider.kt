/*
 * Looked up through TheRouter by FlavorsConfig; providerAppConfigService implements it from
 * AppConfig.
 */
package com.cs.bd.flavors.provider

/**
 * 应用配置服务，由应用模块提供（TheRouter 服务）
 */
interface IAppConfigServiceProvider {
    fun isTestServer(): Boolean
}
