package com.cs.bd.flavors.configs

/**
 * The one settings place for the servers the app talks to and their keys. Each value is read from
 * a system property (`server.<name>`, `key.<name>`) and otherwise points at the stand-in server on
 * this machine's loopback, one port each.
 */
object ServerConfig {
    private const val LOOPBACK = "http://127.0.0.1"

    const val PORT_STATISTICS = 18104
    const val PORT_GRAPHICS = 18201
    const val PORT_GO_CLOUD = 18202
    const val PORT_BUY_TRACKER = 18301
    const val PORT_AD_CONFIG = 18401
    const val PORT_AB_CONFIG = 18501
    const val PORT_WEB = 18601

    /** Base URL (ending in "/") of the server [name], the loopback stand-in on [port] by default. */
    @JvmStatic
    fun baseUrl(name: String, port: Int): String =
        System.getProperty("server.$name") ?: "$LOOPBACK:$port/"

    /** The key or secret [name] for a server, [localDefault] (the stand-in's) unless set. */
    @JvmStatic
    fun key(name: String, localDefault: String): String = System.getProperty("key.$name") ?: localDefault
}
