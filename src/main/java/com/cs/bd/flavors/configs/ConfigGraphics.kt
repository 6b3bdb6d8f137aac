/*
 * Graphics service URL, API key, secret and DES key, each read once on first access from system
 * properties or else ServerConfig's defaults.
 */
package com.cs.bd.flavors.configs

/**
 * 图像服务（intelligent_art）的地址与密钥
 */
object ConfigGraphics {
    val BASE_URL = ServerConfig.baseUrl("graphics", ServerConfig.PORT_GRAPHICS)
    val API_KEY = ServerConfig.key("graphics.apiKey", "local-graphics-key")
    val API_SECRET = ServerConfig.key("graphics.apiSecret", "local-graphics-secret")

    /** 设备信息的DES密钥（取前8字节） */
    val SECRET_KEY = ServerConfig.key("graphics.secretKey", "localdes")
}
