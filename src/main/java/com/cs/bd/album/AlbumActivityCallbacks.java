/*
 * Routes both adapter item-child clicks and activity results to static handlers on AlbumActivity,
 * passing along the activity captured at construction.
 */
package com.cs.bd.album;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Map;

public final class AlbumActivityCallbacks implements OnItemChildClickListener, ActivityResultCallback {
    public final AlbumActivity activity;

    public AlbumActivityCallbacks(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumActivity.handleItemChildClick(this.activity, adapter, view, position);
    }

    @Override
    public void onActivityResult(Object o) {
        // The raw result is cast to Map, so registering this with a result contract whose output
        // is not a Map throws ClassCastException here.
        AlbumActivity.handlePermissionResult(this.activity, (Map) o);
    }
}
