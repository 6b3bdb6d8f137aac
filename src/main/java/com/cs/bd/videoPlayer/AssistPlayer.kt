/*
 * Plays one video with Android's MediaPlayer into a SurfaceView that it adds to the given
 * container. play sets the data source, builds the surface and prepares asynchronously, and the
 * prepared listener starts playback unless stop was called in the meantime. stop and resume pause
 * or restart the player only once it is prepared, and destroy releases the player and removes the
 * view.
 */
package com.cs.bd.videoPlayer

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import videosource.VideoSource

/**
 * 辅助播放器：系统MediaPlayer播放到容器内的SurfaceView上，准备好后自动开始
 *
 * @param isLooping 是否循环播放
 */
class AssistPlayer(private val context: Context, private val isLooping: Boolean) {
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceView: SurfaceView? = null
    /**
     * Set by the prepared listener; stop and resume call into the player only after this is set.
     */
    private var isPrepared = false
    /**
     * Holds the latest stop or resume, so a preparation that finishes after stop does not start
     * playback.
     */
    private var isStopped = false

    fun play(container: ViewGroup, source: VideoSource) {
        // Throws IllegalArgumentException with this message if the source has no path.
        val path = requireNotNull(source.videoPath) { "videoPath is not set" }
        val player = MediaPlayer()
        mediaPlayer = player
        // Paths with the assets prefix are opened from the app's assets as a descriptor with an
        // offset and length; any other path goes to MediaPlayer as it is.
        if (path.startsWith(VideoSource.ASSETS_PREFIX)) {
            // use closes the descriptor after setDataSource returns, which MediaPlayer allows.
            context.assets.openFd(path.removePrefix(VideoSource.ASSETS_PREFIX)).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
        } else {
            player.setDataSource(path)
        }
        player.isLooping = isLooping
        player.setOnPreparedListener {
            isPrepared = true
            if (!isStopped) it.start()
        }
        val view = SurfaceView(context)
        view.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The display is attached only once the surface exists; it reads the field, so
                // after destroy this does nothing.
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            // Detaches the player as the surface goes away, so it does not keep drawing to a
            // surface that is gone.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(null)
            }
        })
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        surfaceView = view
        // Asynchronous, so play returns at once and playback begins from the prepared listener.
        player.prepareAsync()
    }

    /** 静音 */
    fun mute() {
        mediaPlayer?.setVolume(0f, 0f)
    }

    /** 暂停，[resume] 后继续 */
    fun stop() {
        isStopped = true
        // Before preparation only the flag changes, and the prepared listener then skips start.
        mediaPlayer?.takeIf { isPrepared && it.isPlaying }?.pause()
    }

    fun resume() {
        isStopped = false
        // While the player is still preparing, starting is left to the prepared listener, which
        // now sees isStopped as false.
        mediaPlayer?.takeIf { isPrepared && !it.isPlaying }?.start()
    }

    fun destroy() {
        // The field is cleared before the view is removed, so a later surfaceDestroyed finds no
        // player and leaves the released one alone.
        mediaPlayer?.release()
        mediaPlayer = null
        surfaceView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        surfaceView = null
    }
}
