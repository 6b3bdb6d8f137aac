/*
 * Binds the activity_face_young_analyze layout into a final holder of its ConstraintLayout root,
 * two ImageViews and a LottieAnimationView; the IDs and lookup order match
 * ActivityFaceAnalyzeBinding, and only the inflated layout differs. inflate builds the tree
 * without a parent and delegates to bind, which either returns a complete binding or throws.
 */
package com.cs.bd.camera.oldFace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.camera.oldFace.R;

public final class ActivityFaceYoungAnalyzeBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LottieAnimationView scanningAnimation;
    @NonNull
    public final ConstraintLayout root;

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

    @NonNull
    public static ActivityFaceYoungAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave the inflated tree detached, so the caller
        // decides where it is attached.
        return bind(inflater.inflate(R.layout.activity_face_young_analyze, null, false));
    }

    @NonNull
    public static ActivityFaceYoungAnalyzeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null jumps past the return to the error path with id naming
        // that view, so later IDs are not checked. If iv_bg_shape and lav_scanning were both
        // missing, only iv_bg_shape would be reported.
        missingId: {
            id = R.id.iv_bg_shape;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.lav_scanning;
            LottieAnimationView scanningAnimation = ViewBindings.findChildViewById(rootView, id);
            if (scanningAnimation == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root element is not a ConstraintLayout,
            // even when every child was found.
            return new ActivityFaceYoungAnalyzeBinding((ConstraintLayout) rootView, backgroundImage, coverImage, scanningAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
