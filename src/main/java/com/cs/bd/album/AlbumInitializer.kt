/*
 * Starts loading the album feed ad with the application context, using the same virtual id that
 * AlbumActivity asks for.
 */
package com.cs.bd.album

import android.content.Context
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.flavors.configs.ConfigAd

/**
 * 用户同意协议后：预加载相册信息流广告
 */
fun initAfterAgreed(context: Context) {
    AdModuleApi.getFeedAd(ConfigAd.adsCamera().feedAlbum.adVirtualId).loadAd(context.applicationContext)
}
