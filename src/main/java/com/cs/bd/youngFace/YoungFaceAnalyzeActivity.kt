package com.cs.bd.youngFace

import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.camera.oldFace.databinding.ActivityFaceYoungAnalyzeBinding
import com.cs.bd.oldface.FaceAnalyzeActivity

/**
 * Face analysis before the young face (route feature/oldFace/youngFaceAnalyze): the same scan as
 * the ageing one, leading to the young result.
 */
class YoungFaceAnalyzeActivity : FaceAnalyzeActivity() {
    override val resultRoute = "feature/oldFace/youngFace"

    override fun bindViews(): Pair<ImageView, LottieAnimationView> {
        // Sets the content itself, as the base bindViews does; the base only uses the two views
        // returned.
        val binding = ActivityFaceYoungAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return binding.coverImage to binding.scanningAnimation
    }
}
