/*
 * Builds the main screen by reading the organic flag from BuySdkHelper and passing it, with the
 * three click callbacks, to MainScreen on the main background color.
 */
package com.cs.bd.qimengxiangji.main.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.flavors.R
import com.cs.bd.qimengxiangji.main.ui.widget.MainScreen

@Composable
fun MainPage(
    onSettingClick: () -> Unit,
    onYoungClick: () -> Unit,
    onGenderClick: () -> Unit
) {
    // The flag is read here rather than in MainPageContent, so the preview can supply its own
    // value.
    val isOrganic = BuySdkHelper.isOrganic()
    MainPageContent(
        isOrganic = isOrganic,
        onSettingClick = onSettingClick,
        onYoungClick = onYoungClick,
        onGenderClick = onGenderClick
    )
}

@Composable
private fun MainPageContent(
    isOrganic: Boolean,
    onSettingClick: () -> Unit = {},
    onYoungClick: () -> Unit = {},
    onGenderClick: () -> Unit = {}
) {
    Surface(
        color = colorResource(R.color.main_background_color),
    ) {
        MainScreen(isOrganic, onSettingClick, onYoungClick, onGenderClick)
    }
}

@Preview
@Composable
private fun MainPagePreview() {
    // Renders the organic variant; all three callbacks use their empty defaults.
    MainPageContent(isOrganic = true)
}
