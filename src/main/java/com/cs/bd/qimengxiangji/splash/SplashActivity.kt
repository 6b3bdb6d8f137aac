/*
 * Sets the splash layout as content and, if the user agreement is not yet accepted, shows the
 * consent panel and wires its four taps. The two static handlers end the consent step: decline
 * finishes the activity, and accept hides the panel and records acceptance through the base class.
 * When the base class's start progress completes, onStartNavigateProgress routes to the intro or
 * home page and closes the splash.
 */
package com.cs.bd.qimengxiangji.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.cs.bd.album.AlbumClickDispatcher
import com.cs.bd.album.ClickDispatcher
import com.cs.bd.qimengxiangji.databinding.ActivitySplashBinding
import com.cs.bd.setting.SettingActivity
import com.cs.bd.web.WebActivity
import com.cs.bs.splash.camera.BaseSplashActivity
import com.therouter.TheRouter

/**
 * 开屏页：首次启动先征得用户对隐私协议和用户协议的同意（不同意则退出），之后进入启动流程；
 * 首次冷启动进入功能介绍页，之后进入主页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<ActivitySplashBinding>() {

    companion object {
        /**
         * 不同意：关闭应用
         */
        @JvmStatic
        fun onSkipClick(activity: SplashActivity, view: View) {
            // Only this activity is finished; the view argument is not used.
            activity.finish()
        }

        /**
         * 同意：保存同意状态，开始同意后的初始化
         */
        @JvmStatic
        fun handleClick(activity: SplashActivity, view: View) {
            // The panel is hidden before acceptUserAgreement runs, so it is already gone while the
            // base class carries on.
            activity.binding.layoutConsent.visibility = View.GONE
            activity.acceptUserAgreement()
        }
    }

    /**
     * Lazy, so the layout is inflated on first use in onCreate, once the activity has its
     * layoutInflater.
     */
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // If the agreement is already accepted, the panel stays as the layout defines it and no
        // consent listeners are set.
        if (!isUserAgreementAccepted()) {
            binding.layoutConsent.visibility = View.VISIBLE
            binding.tvConsentDecline.setOnClickListener(AlbumClickDispatcher(this, 4))
            binding.tvConsentAccept.setOnClickListener(ClickDispatcher(this, 3))
            // Both agreement links open the URLs built by SettingActivity in WebActivity.
            binding.tvPrivacyAgreement.setOnClickListener { WebActivity.open(this, SettingActivity.privacyAgreementUrl) }
            binding.tvUserAgreement.setOnClickListener { WebActivity.open(this, SettingActivity.userAgreementUrl) }
        }
    }

    override fun onStartNavigateProgress() {
        // isFirstColdStart selects feature/intro, otherwise feature/home; the finish afterwards
        // removes the splash from the back stack.
        TheRouter.build(if (isFirstColdStart) "feature/intro" else "feature/home").navigation(this)
        finish()
    }
}
