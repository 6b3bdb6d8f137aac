/*
 * Binds the activity_intro layout's root and its three views: the close icon, the try text and the
 * video container. inflate builds the view and then calls bind, which looks each view up by id. If
 * any is missing, bind throws with the resource name of the first id not found.
 */
package com.cs.bd.camera.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.camera.intro.R;

/**
 * Binds activity_intro: the video container, the try button and the close icon.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Private, so instances come only from bind, which has checked every view.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView tvTry,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.tvTry = tvTry;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so the error names the view that was missing.
    int id;
    // A break from this labeled block skips the return and goes straight to the exception below.
    missingId: {
      id = R.id.image_view_close;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = rootView.findViewById(id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityIntroBinding((ConstraintLayout) rootView, imageViewClose, tvTry,
          videoContainer);
    }
    // getResourceName gives the package:type/name form, for example ending in id/tv_try.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
