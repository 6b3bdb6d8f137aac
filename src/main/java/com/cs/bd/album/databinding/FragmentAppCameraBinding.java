/*
 * Inflates fragment_app_camera and binds its ConstraintLayout root with eleven required children
 * kept in final fields. Unlike the other bindings here, it has no bind method and no attach flag:
 * inflate does the child lookups itself, never adds the root to parent, and leaves attaching to
 * the caller. Thirteen ids are checked in a fixed order, and the first absent one stops inflation
 * with an exception.
 */
package com.cs.bd.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.album.R;

/**
 * Built only by inflate or by calling the constructor directly; nothing here binds a view that was
 * already inflated.
 */
public final class FragmentAppCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout displayFunctionLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFaceAlign;

  @NonNull
  public final FrameLayout flGuild;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final RelativeLayout rlConfirm;

  /**
   * Stores the eleven views unchecked; only inflate ensures they came from one tree.
   */
  public FragmentAppCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout displayFunctionLayout, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flFaceAlign, @NonNull FrameLayout flGuild, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCapture, @NonNull ImageView ivChange,
      @NonNull ImageView ivDisplay, @NonNull ImageView navBack, @NonNull RelativeLayout rlConfirm) {
    this.rootView = rootView;
    this.displayFunctionLayout = displayFunctionLayout;
    this.flContainer = flContainer;
    this.flFaceAlign = flFaceAlign;
    this.flGuild = flGuild;
    this.ivAlbum = ivAlbum;
    this.ivCancel = ivCancel;
    this.ivCapture = ivCapture;
    this.ivChange = ivChange;
    this.ivDisplay = ivDisplay;
    this.navBack = navBack;
    this.rlConfirm = rlConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null; it is used only to derive layout params, because inflation always passes
   * attach false and nothing here calls addView.
   */
  @NonNull
  public static FragmentAppCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_app_camera, parent, false);
    // Every required child is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.display_function_layout;
      LinearLayout displayFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_face_align;
      FrameLayout flFaceAlign = ViewBindings.findChildViewById(rootView, id);
      if (flFaceAlign == null) {
        break missingId;
      }

      id = R.id.fl_guild;
      FrameLayout flGuild = ViewBindings.findChildViewById(rootView, id);
      if (flGuild == null) {
        break missingId;
      }

      // function_layout is required just like the stored views; removing it from the layout makes
      // inflate throw with its name.
      id = R.id.function_layout;
      RelativeLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      // iv_confirm is likewise required, and it sits between iv_change and iv_display in the check
      // order.
      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed; a root other than ConstraintLayout throws
      // ClassCastException in this cast.
      return new FragmentAppCameraBinding((ConstraintLayout) rootView, displayFunctionLayout,
          flContainer, flFaceAlign, flGuild, ivAlbum, ivCancel, ivCapture, ivChange, ivDisplay,
          navBack, rlConfirm);
    }
    // For example, if the layout lacked iv_capture but had every id checked before it, id would be
    // R.id.iv_capture and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
