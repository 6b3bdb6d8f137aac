/*
 * GoCloud's base URL, API key and secret, each read once on first use of the object from the
 * server.goCloud or key.goCloud.* properties, or else their defaults.
 */
package com.cs.bd.flavors.configs

/**
 * GoCloud服务（swap_gender）的地址与密钥
 */
object ConfigGoCloud {
    val BASE_URL = ServerConfig.baseUrl("goCloud", ServerConfig.PORT_GO_CLOUD)
    val API_KEY = ServerConfig.key("goCloud.apiKey", "local-gocloud-key")
    val API_SECRET = ServerConfig.key("goCloud.apiSecret", "local-gocloud-secret")
}
