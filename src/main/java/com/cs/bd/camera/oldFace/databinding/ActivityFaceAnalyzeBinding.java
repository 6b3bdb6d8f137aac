package com.cs.bd.camera.oldFace.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the analyze screen. The fields are fixed at construction and never null.
 */
public final class ActivityFaceAnalyzeBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LottieAnimationView scanningAnimation;
    @NonNull
    public final ConstraintLayout root;

    /**
     * backgroundImage and coverImage are both ImageView, so swapping those arguments compiles but
     * binds the wrong view.
     */
    public ActivityFaceAnalyzeBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage, @NonNull ImageView coverImage, @NonNull LottieAnimationView scanningAnimation) {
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
