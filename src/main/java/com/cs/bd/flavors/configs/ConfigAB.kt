/*
 * AB experiment ids come from the key.ab.sids property, with "1" when it is unset.
 */
package com.cs.bd.flavors.configs

/**
 * AB配置：请求的AB实验id，逗号分隔，空则不请求
 */
object ConfigAB {
    val abSids: String get() = ServerConfig.key("ab.sids", "1")
}
