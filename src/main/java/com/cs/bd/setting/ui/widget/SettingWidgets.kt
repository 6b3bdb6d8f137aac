/*
 * Compose pieces for the settings page: a top bar with a back icon and a centred title, a
 * clickable row with an icon and a title, and a divider between rows. The top bar and the row
 * choose their text colour from a dark flag, using mainTextColor when it is set and
 * mainTextColorDark otherwise; only the top bar also sets a background. The back icon comes from
 * the flavors module's R, and the texts come from the settings module's R.
 */
package com.cs.bd.setting.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.flavors.R
import com.cs.bd.setting.R as SettingR
import com.cs.bd.setting.ui.mainTextColor
import com.cs.bd.setting.ui.mainTextColorDark
import com.cs.bd.setting.ui.mainThemeColor
import com.cs.bd.setting.ui.mainThemeColorDark

/**
 * 设置页顶栏：返回图标及标题
 */
@Composable
fun SettingTopBar(isDarkTheme: Boolean, onBackClick: () -> Unit) {
    // 56dp high, the same as the home top bar; the background is mainThemeColorDark in dark theme
    // and mainThemeColor otherwise.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(if (isDarkTheme) mainThemeColorDark else mainThemeColor)
    ) {
        // Modifiers apply from the outside in: the 16dp start padding sits outside the 24dp size,
        // and clickable comes last, so only the 24dp icon takes taps and the padding does not.
        Image(
            painter = painterResource(id = R.mipmap.ic_back),
            contentDescription = stringResource(id = SettingR.string.setting_back),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(24.dp)
                .clickable { onBackClick() }
        )
        // Aligned to the centre of the whole bar rather than the space to the right of the icon,
        // so the icon does not push the title aside.
        Text(
            text = stringResource(id = SettingR.string.setting_title),
            modifier = Modifier.align(Alignment.Center),
            color = if (isDarkTheme) mainTextColor else mainTextColorDark,
            fontSize = 18.sp
        )
    }
}

/**
 * 设置项：图标及标题，整行可点击
 */
@Composable
fun SettingItem(isDarkMode: Boolean, resId: Int, titleId: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area spans the full row including both 16dp
    // margins, while the content is inset by them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description, because the title beside the icon already names the row.
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // Leaves 12dp between the 24dp icon and the title.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = titleId),
            color = if (isDarkMode) mainTextColor else mainTextColorDark,
            fontSize = 15.sp
        )
    }
}

/**
 * 设置项之间的分隔线
 */
@Composable
fun SettingItemDivider() {
    // Inset 16dp on both sides to line up with the row content; its colour is fixed and does not
    // follow any dark flag.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color(0x14000000),
        thickness = 1.dp
    )
}
