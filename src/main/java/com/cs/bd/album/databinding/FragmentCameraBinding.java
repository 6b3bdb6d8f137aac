package com.cs.bd.album.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraView;

/**
 * Holds the root FrameLayout and the Fotoapparat CameraView inside it. Both are required and set
 * once.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
