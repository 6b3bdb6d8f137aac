package com.cs.bd.business.ad.common

/**
 * Keys for AdCoreStore timestamps; renaming one leaves earlier stored values unread.
 */
object ConstAdStoreKeys {
  /**
   * the last time when splash ad is showed when hot start
   *
   * 温启动时的最后一次开屏广告展示时间
   */
  const val HotSplashAdShow = "ts_last_hot_splash_show"

  /**
   * the last time when interstitial ad is showed when hot start
   *
   * 温启动时的最后一次插屏广告展示时间
   */
  const val HotInterstitialAdShow = "ts_last_hot_interstitial_show"
}
