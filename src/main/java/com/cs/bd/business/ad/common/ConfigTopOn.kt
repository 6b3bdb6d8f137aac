package com.cs.bd.business.ad.common

/**
 * Plain holder for the TopOn app id and app key.
 */
class ConfigTopOn(val appId: String, val appKey: String)
