/*
 * Inflates fragment_album_enter_tip and binds its ConstraintLayout root plus two required
 * children, a RelativeLayout and an AppTextView, into final fields. Only the three-argument
 * inflate exists, and it always goes through bind, which fails with a NullPointerException naming
 * the first missing child.
 */
package com.cs.bd.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.album.R;
import com.cs.bd.framework.widget.view.AppTextView;

public final class FragmentAlbumEnterTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id relativeLayout.
   */
  @NonNull
  public final RelativeLayout tipLayout;

  /**
   * Filled from id tv_tip.
   */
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

  @NonNull
  public static FragmentAlbumEnterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_album_enter_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // relativeLayout is checked before tv_tip, so if both are missing, the message names
    // relativeLayout.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a ConstraintLayout, or the cast
      // throws.
      return new FragmentAlbumEnterTipBinding((ConstraintLayout) rootView, tipLayout, tipTextView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
