package com.cs.bd.ad.sdk.adsrc.hms;

import com.huawei.hms.ads.nativead.NativeAd;

/**
 * @Desc [华为广告 Native 监听器]
 */
public final class HmsNativeAdLoadedListener implements NativeAd.NativeAdLoadedListener {
}
