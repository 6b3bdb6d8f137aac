/*
 * Builds the settings screen as one composable that draws a full-size surface, a scrolling list of
 * entries and a bottom caption overlaid on that list. Each entry click passes a URL from the
 * caller, or only the context, to a separate handler. The theme flag picks the background, text
 * and icon colors and decides whether dividers appear. Two ad test tool entries are added only
 * when AppConfig reports a debug build. A preview renders the page in dark theme with the same URL
 * for all three link entries.
 */
package com.cs.bd.setting.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.common.ConstAdPlatform
import com.cs.bd.common.app.AppConfig
import com.cs.bd.flavors.R
import com.cs.bd.setting.R as SettingR
import com.cs.bd.setting.ui.widget.SettingItem
import com.cs.bd.setting.ui.widget.SettingItemDivider
import com.cs.bd.setting.ui.widget.SettingTopBar

/**
 * 设置页面的简单封装
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SettingPage(
    isDarkTheme: Boolean,
    privacyAgreementUrl: String,
    userAgreementUrl: String,
    userInfoManifestUrl: String,
    onBackClick: () -> Unit
) {
    // The context is read once during composition and captured by every click lambda below, so the
    // handlers receive the context of the composition that hosts this page.
    val ctx = LocalContext.current
    // The same color fills both the Surface and the LazyColumn, so the list shows no different
    // backdrop in either theme.
    val backgroundColor = if (isDarkTheme) mainThemeColorDark else mainThemeColor
    // Used only for the bottom caption: dark theme gives mainTextColor and light theme gives
    // mainTextColorDark.
    val textColor = if (isDarkTheme) mainTextColor else mainTextColorDark

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = backgroundColor
    ) {
        // The Box stacks its children, so the caption below is drawn on top of the list rather
        // than after its last item.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // stickyHeader keeps the top bar pinned while the entries scroll beneath it.
                stickyHeader {
                    SettingTopBar(isDarkTheme, onBackClick)
                }

                item {
                    // 新增一个Item撑开页面空间
                    Spacer(modifier = Modifier.height(16.dp))
                }

                item {
                    // 隐私协议
                    SettingItem(
                        isDarkMode = isDarkTheme,
                        resId = R.mipmap.ic_privacy_policy,
                        titleId = SettingR.string.setting_privacy_agreement_title,
                        onClick = { privacyAgreementClick(privacyAgreementUrl, ctx) }
                    )

                    // Dividers appear only in light theme; in dark theme the entries sit directly
                    // against each other.
                    if (!isDarkTheme) {
                        SettingItemDivider()
                    }
                }

                item {
                    // 用户协议
                    SettingItem(
                        isDarkMode = isDarkTheme,
                        resId = R.mipmap.ic_user_agreement,
                        titleId = SettingR.string.setting_user_agreement_title,
                        onClick = { userAgreementClick(userAgreementUrl, ctx) }
                    )

                    if (!isDarkTheme) {
                        SettingItemDivider()
                    }
                }

                // Unlike the other entries, this click is wrapped across several lines but still
                // passes the URL and context in the same order.
                item {
                    // 个人信息收集清单
                    SettingItem(
                        isDarkMode = isDarkTheme,
                        resId = R.mipmap.ic_user_info,
                        titleId = SettingR.string.setting_user_info_manifest_title,
                        onClick = {
                            userInfoManifestClick(
                                userInfoManifestUrl,
                                ctx
                            )
                        }
                    )

                    if (!isDarkTheme) {
                        SettingItemDivider()
                    }
                }

                item {
                    // 联系我们
                    SettingItem(
                        isDarkMode = isDarkTheme,
                        resId = R.mipmap.ic_contact_us,
                        titleId = SettingR.string.setting_contact_us_title,
                        onClick = { contactUsClick(ctx) }
                    )

                    if (!isDarkTheme) {
                        SettingItemDivider()
                    }
                }

                // The check runs while the list content is built, so in a non-debug build these
                // two items are never added, and the list ends with the contact entry.
                if (AppConfig.isDebug()) { // 广告SDK集成工具接入口
                    item {
                        // GM测试工具
                        SettingItem(
                            isDarkMode = isDarkTheme,
                            resId = if (isDarkTheme) R.mipmap.ic_back else R.mipmap.ic_contact_us,
                            titleId = SettingR.string.setting_debug_ad_test_gm,
                            onClick = { gmTestClick(ctx) }
                        )
                    }

                    // Unlike the other entries, this one calls AdModuleApi directly with the TopOn
                    // platform constant instead of going through a local click helper.
                    item {
                        // Topon测试工具
                        SettingItem(
                            isDarkMode = isDarkTheme,
                            resId = if (isDarkTheme) R.mipmap.ic_back else R.mipmap.ic_contact_us,
                            titleId = SettingR.string.setting_debug_ad_test_topon,
                            onClick = {
                                AdModuleApi.launchTestTools(ctx, ConstAdPlatform.TopOn)
                            }
                        )
                    }
                }
            }

            // 底部显示备案号
            Text(
                text = stringResource(id = R.string.setting_app_legal_number),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
                    .navigationBarsPadding(),
                style = TextStyle(
                    color = textColor.copy(alpha = 0.3f),
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * Preview only; the empty trailing lambda fills onBackClick, so the back button does nothing here.
 */
@Preview
@Composable
private fun SettingPagePreview() {
    // Dark theme is fixed to true, so the preview shows no dividers and uses the dark background
    // color.
    SettingPage(
        isDarkTheme = true,
        privacyAgreementUrl = "https://www.bing.com",
        userAgreementUrl = "https://www.bing.com",
        userInfoManifestUrl = "https://www.bing.com"
    ) {}
}
