package com.cs.bd.camera.oldFace.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Same shape as ActivityFaceAnalyzeBinding but a distinct type, so one cannot be passed where the
 * other is expected.
 */
public final class ActivityFaceYoungAnalyzeBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LottieAnimationView scanningAnimation;
    @NonNull
    public final ConstraintLayout root;

    /**
     * backgroundImage and coverImage share a type, so their argument order is checked only by the
     * caller.
     */
    public ActivityFaceYoungAnalyzeBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage, @NonNull ImageView coverImage, @NonNull LottieAnimationView scanningAnimation) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.scanningAnimation = scanningAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
