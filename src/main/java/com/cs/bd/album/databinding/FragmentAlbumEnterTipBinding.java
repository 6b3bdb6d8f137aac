package com.cs.bd.album.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.framework.widget.view.AppTextView;

/**
 * Exposes the tip container and its text view alongside the root. The constructor stores them as
 * given and does not check that they belong to that root.
 */
public final class FragmentAlbumEnterTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final AppTextView tipTextView;

  public FragmentAlbumEnterTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout tipLayout, @NonNull AppTextView tipTextView) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
