/*
 * Reuses the ageing result screen for younger ages by overriding its data: three target ages, the
 * analyse route, a click listener and the views from its own layout.
 */
package com.cs.bd.youngFace

import android.view.View
import com.cs.bd.album.AlbumClickDispatcher
import com.cs.bd.camera.oldFace.databinding.ActivityYoungAgingBinding
import com.cs.bd.oldface.FaceAgingActivity

/**
 * The young face result (route feature/oldFace/youngFace): the photo at 5, 10 and 18, with the
 * same taps as the ageing result.
 */
class YoungFaceActivity : FaceAgingActivity() {
    /**
     * Three ascending ages, the same count as the containers and avatars passed in bindViews.
     */
    override val ages = intArrayOf(5, 10, 18)
    override val analyseRoute = "feature/oldFace/youngFaceAnalyze"
    override val onClick: View.OnClickListener = AlbumClickDispatcher(this, 5)

    override fun bindViews(): AgingViews {
        val b = ActivityYoungAgingBinding.inflate(layoutInflater)
        // The young layout keeps the ageing view names with 50, 60 and 70 in them; each list has
        // three entries, as ages does.
        return AgingViews(b.root, b.coverImage, b.originalImage, b.contrastImage, b.changePicLayout,
            listOf(b.aging50Container, b.aging60Container, b.aging70Container), listOf(b.avatar50View, b.avatar60View, b.avatar70View))
    }

    companion object {
        /**
         * A static entry point that forwards any view tap to the inherited onViewClick.
         */
        @JvmStatic
        fun onYoungFaceClick(activity: YoungFaceActivity, v: View) = activity.onViewClick(v)
    }
}
