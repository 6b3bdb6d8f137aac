/*
 * Inflates the activity_album layout and resolves its 25 required child views into final fields,
 * with the ConstraintLayout root exposed through getRoot. Both inflate overloads pass the new root
 * to bind, which looks the children up in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names that view's resource. Each field is filled from the
 * id used for it in bind, so that pairing, not the field name, tells which view in the layout a
 * field holds.
 */
package com.cs.bd.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.album.R;
import com.cs.bd.framework.widget.view.AppTextView;

/**
 * When built by bind, every field holds a view found under one inflated root, so none is null and
 * callers need no checks.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id album_image_recycler.
   */
  @NonNull
  public final RecyclerView albumRecyclerView;

  /**
   * Filled from id album_tips_permission.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from id album_tips_select_pic.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from id bottom_layout.
   */
  @NonNull
  public final RelativeLayout actionBarLayout;

  /**
   * Filled from id bottom_selector_recycler.
   */
  @NonNull
  public final RecyclerView recentRecyclerView;

  /**
   * Filled from id fl_ad_container; fl_container feeds flFaceAlign instead.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Filled from id fl_container.
   */
  @NonNull
  public final FrameLayout flFaceAlign;

  /**
   * Filled from id fl_permission.
   */
  @NonNull
  public final FrameLayout flGuild;

  /**
   * Filled from id fl_permission_denied.
   */
  @NonNull
  public final FrameLayout flThirdLayer;

  /**
   * Filled from id fl_permission_denied_forever.
   */
  @NonNull
  public final FrameLayout flFourthLayer;

  /**
   * Filled from id folder_recycler.
   */
  @NonNull
  public final RecyclerView thirdRecyclerView;

  /**
   * Filled from id folder_recycler_container.
   */
  @NonNull
  public final FrameLayout flFifthLayer;

  /**
   * Filled from id item_camera.
   */
  @NonNull
  public final ImageView backImageView;

  /**
   * Filled from id iv_selector.
   */
  @NonNull
  public final ImageView cancelImageView;

  /**
   * Filled from id loading_view_stub; once a ViewStub is inflated it leaves the hierarchy, so this
   * field keeps pointing at the stub, not at the layout it produced.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  /**
   * Filled from id lv_demo_list.
   */
  @NonNull
  public final RecyclerView folderRecyclerView;

  /**
   * Filled from id nav_back.
   */
  @NonNull
  public final ImageView previewImageView;

  /**
   * Filled from id rv_album_recent.
   */
  @NonNull
  public final RecyclerView demoRecyclerView;

  /**
   * Filled from id selector_layout.
   */
  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Filled from id tv_folder_name.
   */
  @NonNull
  public final AppTextView primaryButtonText;

  /**
   * Filled from id tv_permission_navigate.
   */
  @NonNull
  public final AppTextView secondaryButtonText;

  /**
   * Filled from id tv_permission_request.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Filled from id tv_selected_num.
   */
  @NonNull
  public final TextView countText;

  /**
   * Filled from id tv_title.
   */
  @NonNull
  public final AppTextView confirmTextView;

  /**
   * Filled from id vb_guide; like emptyViewStub, it names only the stub, so the inflated view must
   * be taken from the stub's own inflate call.
   */
  @NonNull
  public final ViewStub overlayViewStub;

  /**
   * Stores the views as given, with no checks of its own; bind is what makes sure they exist and
   * share one root.
   */
  public ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumRecyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout actionBarLayout,
      @NonNull RecyclerView recentRecyclerView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flFaceAlign, @NonNull FrameLayout flGuild,
      @NonNull FrameLayout flThirdLayer, @NonNull FrameLayout flFourthLayer,
      @NonNull RecyclerView thirdRecyclerView, @NonNull FrameLayout flFifthLayer,
      @NonNull ImageView backImageView, @NonNull ImageView cancelImageView,
      @NonNull ViewStub emptyViewStub, @NonNull RecyclerView folderRecyclerView,
      @NonNull ImageView previewImageView, @NonNull RecyclerView demoRecyclerView,
      @NonNull LinearLayout bottomBarLayout, @NonNull AppTextView primaryButtonText,
      @NonNull AppTextView secondaryButtonText, @NonNull TextView hintText,
      @NonNull TextView countText, @NonNull AppTextView confirmTextView,
      @NonNull ViewStub overlayViewStub) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionBarLayout = actionBarLayout;
    this.recentRecyclerView = recentRecyclerView;
    this.flContainer = flContainer;
    this.flFaceAlign = flFaceAlign;
    this.flGuild = flGuild;
    this.flThirdLayer = flThirdLayer;
    this.flFourthLayer = flFourthLayer;
    this.thirdRecyclerView = thirdRecyclerView;
    this.flFifthLayer = flFifthLayer;
    this.backImageView = backImageView;
    this.cancelImageView = cancelImageView;
    this.emptyViewStub = emptyViewStub;
    this.folderRecyclerView = folderRecyclerView;
    this.previewImageView = previewImageView;
    this.demoRecyclerView = demoRecyclerView;
    this.bottomBarLayout = bottomBarLayout;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
    this.hintText = hintText;
    this.countText = countText;
    this.confirmTextView = confirmTextView;
    this.overlayViewStub = overlayViewStub;
  }

  /**
   * Returns the top ConstraintLayout, which is the view that inflate adds to a parent when asked
   * to.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // still returning the inflated root rather than the parent, and bind needs that root as its
    // search root.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and rootView itself is cast to ConstraintLayout only
   * after all 25 lookups succeed, so a root of another type fails with ClassCastException at the
   * very end.
   */
  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.album_image_recycler;
      RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.album_tips_permission;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.album_tips_select_pic;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_selector_recycler;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flFaceAlign = ViewBindings.findChildViewById(rootView, id);
      if (flFaceAlign == null) {
        break missingId;
      }

      id = R.id.fl_permission;
      FrameLayout flGuild = ViewBindings.findChildViewById(rootView, id);
      if (flGuild == null) {
        break missingId;
      }

      id = R.id.fl_permission_denied;
      FrameLayout flThirdLayer = ViewBindings.findChildViewById(rootView, id);
      if (flThirdLayer == null) {
        break missingId;
      }

      id = R.id.fl_permission_denied_forever;
      FrameLayout flFourthLayer = ViewBindings.findChildViewById(rootView, id);
      if (flFourthLayer == null) {
        break missingId;
      }

      id = R.id.folder_recycler;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.folder_recycler_container;
      FrameLayout flFifthLayer = ViewBindings.findChildViewById(rootView, id);
      if (flFifthLayer == null) {
        break missingId;
      }

      id = R.id.item_camera;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.loading_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.lv_demo_list;
      RecyclerView folderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.rv_album_recent;
      RecyclerView demoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demoRecyclerView == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppTextView primaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonText == null) {
        break missingId;
      }

      id = R.id.tv_permission_navigate;
      AppTextView secondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      id = R.id.tv_permission_request;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.vb_guide;
      ViewStub overlayViewStub = ViewBindings.findChildViewById(rootView, id);
      if (overlayViewStub == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((ConstraintLayout) rootView, albumRecyclerView, titleText, subtitleText, actionBarLayout, recentRecyclerView, flContainer, flFaceAlign, flGuild, flThirdLayer, flFourthLayer, thirdRecyclerView, flFifthLayer, backImageView, cancelImageView, emptyViewStub, folderRecyclerView, previewImageView, demoRecyclerView, bottomBarLayout, primaryButtonText, secondaryButtonText, hintText, countText, confirmTextView, overlayViewStub);
    }
    // For example, if every view through tv_selected_num is found but tv_title is not, id is
    // R.id.tv_title, and the message ends with that id's full resource name as getResourceName
    // gives it.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
