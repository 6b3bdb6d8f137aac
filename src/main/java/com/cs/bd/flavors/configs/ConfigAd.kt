/*
 * Ad settings. The Gromore app id and the TopOn app id and key come from ServerConfig.key, so
 * key.<name> system properties can replace the fallbacks. The common and camera slot ids are
 * fixed, and the same two instances are returned on every call.
 */
package com.cs.bd.flavors.configs

/**
 * 广告配置：平台应用id/key取自 [ServerConfig]，广告位虚拟id为本地广告配置服务的模块id
 */
object ConfigAd : FlavorsAdConfig {
    private val commonAds = FlavorsAdConfig.CommonAds("101", "102", "103", "104", "105", "106")
    private val cameraAds = FlavorsAdConfig.CameraAds("201", "202", "203", "204")

    /**
     * Built on each call, so a property set later is picked up.
     */
    override fun configGromore() = FlavorsAdConfig.Gromore(ServerConfig.key("gromore.appId", "local-gromore"))

    override fun configTopon() = FlavorsAdConfig.TopOn(
        ServerConfig.key("topon.appId", "local-topon"),
        ServerConfig.key("topon.appKey", "local-topon-key"),
    )

    override fun adsCommon() = commonAds

    override fun adsCamera() = cameraAds
}
