package com.cs.bd.business.ad.common

/**
 * All values are milliseconds, e.g. the cache timeout is 4 * 60 * 60 * 1000 = 14,400,000.
 */
object ConstAdDefaultSetting {
  /**
   * default timeout of ad is 15s
   *
   * 广告加载的默认超时时间为15s
   */
  const val AdLoadTimeout = 15 * 1000L

  /**
   * default ad cache time is 4 hours
   *
   * 广告默认缓存时间为4小时
   */
  const val AdCacheTimeout = 4 * 60 * 60 * 1000L

  /**
   * the valid interval of hot splash ad
   *
   * 温启动时开屏广告有效间隔
   */
  const val IntervalHotStartSplash = 2 * 60 * 1000L

  /**
   * the valid interval of hot interstitial ad
   *
   * 温启动时插屏广告有效间隔
   */
  const val IntervalHotStartInterstitial = 2 * 60 * 1000L
}
