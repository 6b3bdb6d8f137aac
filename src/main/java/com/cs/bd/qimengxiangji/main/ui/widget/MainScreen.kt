/*
 * Builds the home screen as a lazy list: a sticky top bar, two function cards, a feed ad item and,
 * only when isOrganic is true, a trailing 27dp spacer. The wrapper around the second card records
 * that card's bottom edge in window pixels in shared state. After each layout pass, that value
 * decides where the deep-link back button goes. If the room below the card is shorter than the
 * button, the button is pinned to the bottom of the screen; otherwise it is offset to sit right
 * under the card.
 */
package com.cs.bd.qimengxiangji.main.ui.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cs.bd.business.deeplink.DeepLinkBackButton
import com.cs.bd.flavors.R
import com.cs.bd.qimengxiangji.R as AppR
import com.cs.bd.qimengxiangji.main.ui.ItemPosition
import kotlin.math.roundToInt

/**
 * The opt-in is required by stickyHeader below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainScreen(
    isOrganic: Boolean,
    onSettingClick: () -> Unit,
    onYoungClick: () -> Unit,
    onGenderClick: () -> Unit,
) {
    Box(modifier = Modifier.Companion.fillMaxSize()) {
        // Starts at 0, so the first frame takes the else branch and draws the button at the top.
        // The onGloballyPositioned write then triggers a recomposition with the measured bottom.
        var secondItemBottomPx by remember { mutableFloatStateOf(0f) }

        val configuration = LocalConfiguration.current
        val density = LocalDensity.current

        // Converted to pixels so it can be compared with the window-space value in
        // secondItemBottomPx.
        val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
        val buttonHeightPx = with(density) { 27.dp.toPx() }

        // 主布局
        LazyColumn(
            modifier = Modifier.Companion.fillMaxSize(),
            horizontalAlignment = Alignment.Companion.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Companion.Top),
        ) {

            stickyHeader {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    MainTopBar(onSettingClick = onSettingClick)
                }
            }

            item {
                MainFunctionCardItem(
                    titleResId = AppR.string.function_title_default,
                    cardImgResId = R.mipmap.banner_home_young,
                    itemPosition = ItemPosition.LEFT,
                    onItemClick = onYoungClick,
                )
            }

            // The Box exists only to measure the second card. For example, window y 600px plus
            // height 300px stores 900px. It runs again as the list scrolls, so the button follows
            // the card.
            item {
                Box(modifier = Modifier
                    .onGloballyPositioned { layoutCoordinates ->
                        //1.获取组件在窗口坐标系中的位置
                        val positionInWindow = layoutCoordinates.localToWindow(Offset.Zero)
                        // 2.获取组件的大小
                        val size = layoutCoordinates.size
                        // 3.计算底部的 Y 坐标
                        secondItemBottomPx = positionInWindow.y + size.height
                    }
                ) {
                    MainFunctionCardItem(
                        titleResId = AppR.string.function_title_default,
                        cardImgResId = R.mipmap.banner_home_gender,
                        itemPosition = ItemPosition.RIGHT,
                        onItemClick = onGenderClick,
                    )
                }

            }

            item {
                MainScreenFeedAdItem()
            }

            // Adds 27dp at the end of the list, the same height as the back button.
            if (isOrganic) {
                item {
                    Spacer(modifier = Modifier.height(27.dp))
                }
            }
        }

        // Example: a 2000px screen with bottom 1950px leaves 50px. A 27dp button at density 3
        // needs 81px, and since 50 < 81 the button is pinned to the bottom.
        if (screenHeightPx - secondItemBottomPx < buttonHeightPx) {
            Box(
                modifier = Modifier
                    .align(Alignment.Companion.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                contentAlignment = Alignment.Companion.BottomStart,
            ) {
                DeepLinkBackButton(
                    modifier = Modifier
                        .height(27.dp)
                )
            }
        } else {
            // The lambda form of offset reads the state during layout, placing the button's top at
            // the card's bottom.
            Box(
                modifier = Modifier
                    .offset { IntOffset(0, secondItemBottomPx.roundToInt()) }
                    .fillMaxWidth()
            ) {
                DeepLinkBackButton(
                    modifier = Modifier
                        .height(27.dp)
                        .padding(horizontal = 0.dp)
                )
            }
        }
    }


}
