/*
 * Answers the flavors module's test-server question by reading AppConfig.isTestServer on each
 * call.
 */
package com.cs.bd.common.providers

import com.cs.bd.common.app.AppConfig
import com.cs.bd.flavors.provider.IAppConfigServiceProvider

/**
 * 向 flavors 模块提供应用配置
 */
fun providerAppConfigService(): IAppConfigServiceProvider = object : IAppConfigServiceProvider {
    override fun isTestServer(): Boolean = AppConfig.isTestServer
}
