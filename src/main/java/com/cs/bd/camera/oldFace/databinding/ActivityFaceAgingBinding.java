/*
 * Gives typed access to the views of the activity_face_aging layout. inflate builds the view tree
 * from that layout with no parent and hands it to bind, which looks up each required child by ID
 * and passes them all, with the root cast to ConstraintLayout, into the constructor. Every
 * reference is final and set once, so the object mirrors one inflated tree and must be rebuilt if
 * that tree is replaced. A missing child stops binding with a NullPointerException that names the
 * first absent ID, so no field is ever left null.
 */
package com.cs.bd.camera.oldFace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.camera.oldFace.R;
import com.cs.bd.framework.widget.view.RoundImageView;

/**
 * Holds sixteen required child views plus the root. Once bind returns, every field is non-null,
 * because bind returns nothing when any lookup fails.
 */
public final class ActivityFaceAgingBinding implements ViewBinding {
    /**
     * Found under the iv_bg_shape ID, which is the first lookup bind makes, so a layout lacking it
     * reports that ID even if later views are also absent.
     */
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout aging50Container;
    @NonNull
    public final RelativeLayout aging60Container;
    @NonNull
    public final RelativeLayout aging70Container;
    @NonNull
    public final LinearLayout avatar50Layout;
    /**
     * The three avatar views come from iv_avater_50/60/70 and their wrapping LinearLayouts from
     * ll_avater_50/60/70; bind looks up all three views before any of the layouts.
     */
    @NonNull
    public final RoundImageView avatar50View;
    @NonNull
    public final LinearLayout avatar60Layout;
    @NonNull
    public final RoundImageView avatar60View;
    @NonNull
    public final LinearLayout avatar70Layout;
    @NonNull
    public final RoundImageView avatar70View;
    @NonNull
    public final LinearLayout avatarsLayout;
    @NonNull
    public final LinearLayout changePicLayout;
    @NonNull
    public final ImageView contrastImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView originImage;
    @NonNull
    public final ImageView originalImage;
    /**
     * The layout's top-level view, which is the object passed to bind rather than a looked-up
     * child; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameters arrive in bind's lookup order rather than field order, and several share a type
     * (five ImageViews, five LinearLayouts, three RelativeLayouts). Reordering either list without
     * the other would still compile but would silently put views in the wrong fields.
     */
    public ActivityFaceAgingBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage, @NonNull ImageView coverImage, @NonNull RoundImageView avatar50View, @NonNull RoundImageView avatar60View, @NonNull RoundImageView avatar70View, @NonNull ImageView contrastImage, @NonNull ImageView originImage, @NonNull ImageView originalImage, @NonNull LinearLayout avatarsLayout, @NonNull LinearLayout avatar50Layout, @NonNull LinearLayout avatar60Layout, @NonNull LinearLayout avatar70Layout, @NonNull LinearLayout changePicLayout, @NonNull RelativeLayout aging50Container, @NonNull RelativeLayout aging60Container, @NonNull RelativeLayout aging70Container) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.aging50Container = aging50Container;
        this.aging60Container = aging60Container;
        this.aging70Container = aging70Container;
        this.avatar50Layout = avatar50Layout;
        this.avatar50View = avatar50View;
        this.avatar60Layout = avatar60Layout;
        this.avatar60View = avatar60View;
        this.avatar70Layout = avatar70Layout;
        this.avatar70View = avatar70View;
        this.avatarsLayout = avatarsLayout;
        this.changePicLayout = changePicLayout;
        this.contrastImage = contrastImage;
        this.coverImage = coverImage;
        this.originImage = originImage;
        this.originalImage = originalImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the tree is detached and its root's
     * layout parameters are not resolved against any container until the caller attaches it.
     */
    @NonNull
    public static ActivityFaceAgingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_face_aging, null, false));
    }

    /**
     * Can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout. If it is
     * not, the cast at the end throws ClassCastException, but only after all sixteen lookups
     * succeed.
     */
    @NonNull
    public static ActivityFaceAgingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared error path below with id
        // still holding the ID just tried; reaching the return inside means all lookups succeeded.
        missingId: {
            id = R.id.iv_bg_shape;
            // findChildViewById searches the views beneath rootView, so an ID carried only by
            // rootView itself is not found here.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.iv_avater_50;
            RoundImageView avatar50View = ViewBindings.findChildViewById(rootView, id);
            if (avatar50View == null) {
                break missingId;
            }
            id = R.id.iv_avater_60;
            RoundImageView avatar60View = ViewBindings.findChildViewById(rootView, id);
            if (avatar60View == null) {
                break missingId;
            }
            id = R.id.iv_avater_70;
            RoundImageView avatar70View = ViewBindings.findChildViewById(rootView, id);
            if (avatar70View == null) {
                break missingId;
            }
            id = R.id.iv_contrast;
            ImageView contrastImage = ViewBindings.findChildViewById(rootView, id);
            if (contrastImage == null) {
                break missingId;
            }
            id = R.id.iv_origin;
            ImageView originImage = ViewBindings.findChildViewById(rootView, id);
            if (originImage == null) {
                break missingId;
            }
            id = R.id.iv_original;
            ImageView originalImage = ViewBindings.findChildViewById(rootView, id);
            if (originalImage == null) {
                break missingId;
            }
            id = R.id.ll_age_avtars;
            LinearLayout avatarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarsLayout == null) {
                break missingId;
            }
            id = R.id.ll_avater_50;
            LinearLayout avatar50Layout = ViewBindings.findChildViewById(rootView, id);
            if (avatar50Layout == null) {
                break missingId;
            }
            id = R.id.ll_avater_60;
            LinearLayout avatar60Layout = ViewBindings.findChildViewById(rootView, id);
            if (avatar60Layout == null) {
                break missingId;
            }
            id = R.id.ll_avater_70;
            LinearLayout avatar70Layout = ViewBindings.findChildViewById(rootView, id);
            if (avatar70Layout == null) {
                break missingId;
            }
            id = R.id.ll_change_pic;
            LinearLayout changePicLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePicLayout == null) {
                break missingId;
            }
            id = R.id.rl_aging_50;
            RelativeLayout aging50Container = ViewBindings.findChildViewById(rootView, id);
            if (aging50Container == null) {
                break missingId;
            }
            id = R.id.rl_aging_60;
            RelativeLayout aging60Container = ViewBindings.findChildViewById(rootView, id);
            if (aging60Container == null) {
                break missingId;
            }
            id = R.id.rl_aging_70;
            RelativeLayout aging70Container = ViewBindings.findChildViewById(rootView, id);
            if (aging70Container == null) {
                break missingId;
            }
            // The cast assumes the layout's top-level element is a ConstraintLayout; the arguments
            // follow the constructor's parameter order.
            return new ActivityFaceAgingBinding((ConstraintLayout) rootView, backgroundImage, coverImage, avatar50View, avatar60View, avatar70View, contrastImage, originImage, originalImage, avatarsLayout, avatar50Layout, avatar60Layout, avatar70Layout, changePicLayout, aging50Container, aging60Container, aging70Container);
        }
        // Reached only via break, with id set to the first ID whose lookup returned null. For
        // example, if cover_image is absent, the message ends with its full resource name and the
        // remaining lookups are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
