/*
 * Draws the home page's 56dp top bar with a single 24dp settings icon at its right end; tapping
 * the icon calls onSettingClick.
 */
package com.cs.bd.qimengxiangji.main.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cs.bd.qimengxiangji.R

/**
 * 首页顶栏：右侧的设置入口
 */
@Composable
fun MainTopBar(onSettingClick: () -> Unit) {
    // Spans the full width at a fixed 56dp height, and the icon is centred vertically inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        // clickable comes after size, so only the 24dp icon reacts to taps; its content
        // description comes from main_setting for screen readers.
        Image(
            painter = painterResource(id = R.mipmap.ic_setting),
            contentDescription = stringResource(id = R.string.main_setting),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .clickable { onSettingClick() }
        )
    }
}
