/*
 * Draws a small translucent back chip, an icon followed by text, that opens the stored back
 * address when tapped. It reads DeepLinkApi.backUrl, which is Compose state, so the chip appears
 * or disappears as soon as that value is set or cleared.
 */
package com.cs.bd.business.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.flavors.R

/**
 * 深度链接返回按钮：仅在本次启动带有返回地址时展示，点击打开该地址
 */
@Composable
fun DeepLinkBackButton(modifier: Modifier) {
    // Returning here emits nothing, so the chip takes no space when there is no back address.
    val backUrl = DeepLinkApi.backUrl ?: return
    val context = LocalContext.current
    // The caller's modifier comes first, then background, click and padding, so the padding lies
    // inside the clickable area.
    Row(
        modifier = modifier
            .background(Color(0x99000000), RoundedCornerShape(topEnd = 14.dp, bottomEnd = 14.dp))
            .clickable {
                // NEW_TASK lets the start work from any context type.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(backUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description; the text next to it serves as the label.
        Image(
            painter = painterResource(id = R.mipmap.ic_back),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Text(text = stringResource(id = R.string.deep_link_back), color = Color.White, fontSize = 12.sp)
    }
}
