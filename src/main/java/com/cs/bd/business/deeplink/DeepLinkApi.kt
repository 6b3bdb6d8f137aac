/*
 * Keeps the back address of the current launch in Compose state, so composables that read backUrl
 * recompose when it changes. It is cleared on each wake-up and set from the campaign link when
 * buy-channel data arrives.
 */
package com.cs.bd.business.deeplink

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 深度链接：买量用户通过深度链接打开应用时，链接的[KEY_BACK_URL]参数是返回来源的地址，
 * 首页据此展示返回按钮
 */
object DeepLinkApi {

    /**
     * 深度链接中返回地址的参数名
     */
    const val KEY_BACK_URL = "backurl"

    /**
     * 本次启动的返回地址，没有时为null
     */
    var backUrl: String? by mutableStateOf(null)
        private set

    /**
     * 应用被唤醒（启动页开始启动流程）：返回地址只属于带来它的那次启动
     */
    fun onWakeUpApplication() {
        backUrl = null
    }

    /**
     * 买量信息更新：[campaign]是打开应用的深度链接时，取出其中的返回地址
     */
    fun onBuyChannelUpdate(context: Context, campaign: String?) {
        // A null campaign returns here and leaves the current value as it is.
        val uri = Uri.parse(campaign ?: return)
        // Opaque URIs and an empty or absent parameter give null; otherwise the decoded value of
        // the backurl query parameter is stored.
        backUrl = if (uri.isHierarchical) uri.getQueryParameter(KEY_BACK_URL)?.takeIf { it.isNotEmpty() } else null
    }
}
