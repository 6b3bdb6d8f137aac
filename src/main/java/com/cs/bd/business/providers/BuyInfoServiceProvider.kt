/*
 * Hands out the BuyInfoService object as the buy-info service implementation.
 */
package com.cs.bd.business.providers

import com.cs.bd.flavors.provider.IBuyInfoServiceProvider

/**
 * 买量信息服务的提供者
 */
fun providerBuyInfoService(): IBuyInfoServiceProvider = BuyInfoService

object BuyInfoService : IBuyInfoServiceProvider
