/*
 * Emits one native ad entry for a lazy list, using the ad virtual id from the camera ads feedHome
 * config. A 32dp spacer follows it to separate it from the next item.
 */
package com.cs.bd.qimengxiangji.main.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cs.bd.flavors.configs.ConfigAd

@Composable
fun LazyItemScope.MainScreenFeedAdItem() {

    NativeAdItem(adVirtualId = ConfigAd.adsCamera().feedHome.adVirtualId)

    // 间隔
    Spacer(
        modifier = Modifier
            .height(32.dp)
            .padding(horizontal = 16.dp)
    )
}
