package com.cs.bd.album.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.framework.widget.view.AppTextView;

/**
 * Holds every child view of the album activity layout so callers avoid repeated lookups. All
 * fields are set once at construction and marked non-null.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFaceAlign;

  @NonNull
  public final FrameLayout flGuild;

  @NonNull
  public final FrameLayout flThirdLayer;

  @NonNull
  public final FrameLayout flFourthLayer;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final FrameLayout flFifthLayer;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView cancelImageView;

  /**
   * A ViewStub is only a placeholder. After inflate() the stub leaves the hierarchy, so this field
   * keeps pointing at it; use the view that inflate() returns instead.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final RecyclerView folderRecyclerView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final RecyclerView demoRecyclerView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final AppTextView primaryButtonText;

  @NonNull
  public final AppTextView secondaryButtonText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppTextView confirmTextView;

  /**
   * The same rule as emptyViewStub applies to this stub.
   */
  @NonNull
  public final ViewStub overlayViewStub;

  /**
   * Arguments must follow the field order. Many neighbours share a type, so swapping two
   * FrameLayouts or RecyclerViews still compiles but wires the wrong views.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
