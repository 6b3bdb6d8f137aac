/*
 * Shows an intro screen that plays a muted bundled video and then opens the home screen, either
 * after a five-second countdown or when the user taps one of two buttons. On creation it posts a
 * view event, wires the buttons, starts the timer and starts playback, in that order. The player
 * and timer are nullable fields shared with the lifecycle callbacks: pause stops playback, resume
 * resumes it, and destroy releases the player and cancels the timer. The companion's static
 * functions forward taps to the private click handlers, and each exit path posts statistics before
 * navigating.
 */
package com.cs.bd.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.cs.bd.album.AlbumClickDispatcher
import com.cs.bd.album.ClickDispatcher
import com.cs.bd.business.statistic.Art104
import com.cs.bd.camera.intro.databinding.ActivityIntroBinding
import com.cs.bd.common.base.ImmersiveActivity
import com.cs.bd.framework.utils.LogUtils
import com.cs.bd.videoPlayer.AssistPlayer
import com.therouter.TheRouter
import videosource.VideoSource

@SuppressLint("CustomSplashScreen")
class IntroActivity : ImmersiveActivity() {

    /**
     * Lazy, so layoutInflater is first used inside onCreate, after the activity is attached.
     */
    private val binding by lazy { ActivityIntroBinding.inflate(layoutInflater) }
    private var assistPlayer: AssistPlayer? = null
    private var videoTimer: CountDownTimer? = null

    private fun initialization() {
        // 上报引导页展示
        uploadStatistic104FunctionView()
        // UI自定义
        setupUi()
        // 计时器
        startCountdownTimer()
        // 播放
        playVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialization()
    }

    override fun onDestroy() {
        super.onDestroy()
        assistPlayer?.destroy()
        // Cancelling here stops onFinish from posting a close event and navigating after the
        // activity is gone.
        videoTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        assistPlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        assistPlayer?.resume()
    }

    private fun navigateToMainActivity() {
        LogUtils.d(TAG, "[Navigate] 导向主页")
        TheRouter.build("feature/home").navigation(this)
        // Finishing removes the intro from the back stack, so pressing back on the home screen
        // does not return here.
        finish()
    }

    private fun playVideo() {
        try {
            LogUtils.d(TAG, "[Intro] 展示引导视频")

            val source = VideoSource().apply {
                videoPath = VideoSource.toAssetsPath("video/intro_aging.mp4")
            }
            val player = AssistPlayer(this, true)
            // Stored before play is called, so if play throws, onDestroy can still release the
            // player.
            assistPlayer = player
            player.play(binding.videoContainer, source)
            assistPlayer?.mute()
        } catch (e: Exception) {
            LogUtils.w(TAG, "[Intro] 播放失败, message: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun setupUi() {
        with(binding) {
            // 开始使用
            tvTry.setOnClickListener(AlbumClickDispatcher(this@IntroActivity, 3))
            // 关闭
            imageViewClose.setOnClickListener(ClickDispatcher(this@IntroActivity, 2))
        }
    }

    private fun onTryClick() {
        // The try button posts entrance "1" as both a click and a close event.
        uploadStatistic104FunctionClick("1")
        uploadStatistic104FunctionClose("1")
        // Cancelled before navigating, so onFinish cannot post close "3" and navigate a second
        // time.
        videoTimer?.cancel()
        navigateToMainActivity()
    }

    private fun onCloseClick() {
        // The close button posts entrance "2", following the same steps as onTryClick.
        uploadStatistic104FunctionClick("2")
        uploadStatistic104FunctionClose("2")
        videoTimer?.cancel()
        navigateToMainActivity()
    }

    private fun startCountdownTimer() {
        // The timer runs 5000 ms and ticks every 1000 ms, but onTick is empty, so only onFinish
        // has an effect.
        videoTimer = object : CountDownTimer(DEFAULT_COUNTDOWN_INTERVAL, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // A timeout posts only a close event, with entrance "3", and no click event.
                uploadStatistic104FunctionClose("3")
                navigateToMainActivity()
            }
        }.start()
    }

    /**
     * 上报104
     */

    private fun uploadStatistic104FunctionClick(entrance: String) {
        Art104.post104("function_click", entrance = entrance)
    }

    private fun uploadStatistic104FunctionClose(entrance: String) {
        Art104.post104("function_close", entrance = entrance)
    }

    private fun uploadStatistic104FunctionView() {
        // The view event is posted with no entrance value, unlike the click and close events.
        Art104.post104(
            "function_view",
        )
    }

    companion object {
        private const val TAG = "IntroActivity"

        /** 默认倒计时总时长毫秒数 */
        private const val DEFAULT_COUNTDOWN_INTERVAL = 5000L

        /**
         * JvmStatic makes these callable as plain static methods from Java.
         */
        @JvmStatic
        fun onEntranceOneClick(activity: IntroActivity, v: View) = activity.onTryClick()

        @JvmStatic
        fun handleClick(activity: IntroActivity, v: View) = activity.onCloseClick()
    }
}
