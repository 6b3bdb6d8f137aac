/*
 * The three agreement handlers do the same thing and differ only in the URL passed in. The contact
 * handler shows a string resource in a toast instead of opening a page. The test handler gives the
 * context to the ad module together with ConstAdPlatform.GroMore. All of them are internal to the
 * settings module.
 */
package com.cs.bd.setting.ui

import android.content.Context
import android.widget.Toast
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.setting.R
import com.cs.bd.web.WebActivity

/**
 * 设置项的点击：协议类打开网页，联系我们展示联系地址，GM测试工具
 */
internal fun privacyAgreementClick(url: String, context: Context) = WebActivity.open(context, url)

internal fun userAgreementClick(url: String, context: Context) = WebActivity.open(context, url)

internal fun userInfoManifestClick(url: String, context: Context) = WebActivity.open(context, url)

internal fun contactUsClick(context: Context) {
    Toast.makeText(context, R.string.setting_contact_us_address, Toast.LENGTH_LONG).show()
}

internal fun gmTestClick(context: Context) {
    AdModuleApi.launchTestTools(context, ConstAdPlatform.GroMore)
}
