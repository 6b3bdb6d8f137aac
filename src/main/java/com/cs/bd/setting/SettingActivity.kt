/*
 * Shows the Compose settings page with the system dark mode flag and the three agreement URLs, and
 * finishes on back. The URL getters are public, and two of them also serve the splash consent
 * links.
 */
package com.cs.bd.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import com.cs.bd.common.base.ImmersiveActivity
import com.cs.bd.flavors.configs.ServerConfig
import com.cs.bd.setting.ui.SettingPage

/**
 * 设置页：深色主题跟随系统夜间模式，协议网址来自设置处[ServerConfig]
 */
class SettingActivity : ImmersiveActivity() {

    companion object {
        /**
         * The page name is appended to the web base URL with nothing in between, so any separator
         * has to be part of the base already.
         */
        private fun webPageUrl(page: String) = ServerConfig.baseUrl("web", ServerConfig.PORT_WEB) + page

        /**
         * These are getters rather than stored values, so the URL is rebuilt on each read.
         */
        val privacyAgreementUrl: String get() = webPageUrl("privacy_agreement.html")
        val userAgreementUrl: String get() = webPageUrl("user_agreement.html")
        val userInfoManifestUrl: String get() = webPageUrl("user_info_manifest.html")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingPage(
                isDarkTheme = isSystemInDarkTheme(),
                privacyAgreementUrl = privacyAgreementUrl,
                userAgreementUrl = userAgreementUrl,
                userInfoManifestUrl = userInfoManifestUrl,
                onBackClick = { finish() }
            )
        }
    }
}
