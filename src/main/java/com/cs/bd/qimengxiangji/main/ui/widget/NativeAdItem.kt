/*
 * A lazy list item that loads one feed ad, shows it only once it has loaded, and hides it again
 * after a close or dislike. Two state flags, set from the listener callbacks, drive recomposition.
 * The loaded ad is shown into a FrameLayout hosted by AndroidView.
 */
package com.cs.bd.qimengxiangji.main.ui.widget

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.proxy.core.IAdProxyListener

/**
 * 信息流广告项：通过[AdModuleApi]加载[adVirtualId]的信息流广告，加载成功后展示，关闭后移除
 */
@Composable
fun LazyItemScope.NativeAdItem(adVirtualId: String) {
    val context = LocalContext.current
    // Keyed on adVirtualId, so a new id gives a new strategy, and the new strategy restarts the
    // LaunchedEffect below.
    val adStrategy = remember(adVirtualId) { AdModuleApi.getFeedAd(adVirtualId) }
    var isAdLoaded by remember { mutableStateOf(false) }
    var isAdClosed by remember { mutableStateOf(false) }
    // Remembered so the same listener is handed to both loadAd and showAd; its callbacks write the
    // state flags, which recomposes this item.
    val adListener = remember {
        object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
                isAdLoaded = true
            }

            override fun onAdClosed(adVirtualId: String) {
                isAdClosed = true
            }

            override fun onAdDislikeClicked(adVirtualId: String, view: View?) {
                isAdClosed = true
            }
        }
    }
    // Keyed on the strategy, so the ad is loaded once per strategy rather than on every
    // recomposition.
    LaunchedEffect(adStrategy) {
        adStrategy.loadAd(context, adProxyListener = adListener)
    }
    // A close overrides a load: once either close callback fires, the view leaves composition and
    // is not shown again.
    if (isAdLoaded && !isAdClosed) {
        // factory runs only when the view is first created, so showAd is called once into the new
        // container; fillParentMaxWidth takes the list's full width.
        AndroidView(
            factory = { FrameLayout(it).also { container -> adStrategy.showAd(it, container, adListener) } },
            modifier = Modifier.fillParentMaxWidth()
        )
    }
}
