/*
 * Ad-module switches and millisecond timeouts; every flag defaults to true and the timeouts
 * default to ConstAdDefaultSetting values.
 */
package com.cs.bd.business.ad.common

data class ConfigAbility(
  val isEnable: Boolean = true,
  val isDebug: Boolean = true,
  val isTestServer: Boolean = true,
  val isShowLog: Boolean = true,
  val adLoadTimeout: Long = ConstAdDefaultSetting.AdLoadTimeout,
  val cacheTimeout: Long = ConstAdDefaultSetting.AdCacheTimeout)
