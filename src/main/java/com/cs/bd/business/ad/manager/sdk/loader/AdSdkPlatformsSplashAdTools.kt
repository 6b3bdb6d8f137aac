package com.cs.bd.business.ad.manager.sdk.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

object AdSdkPlatformsSplashAdTools {

    /**
     * The container a splash ad draws into: a full-size layer added to the given container, or,
     * without one, over the activity's content. Null when the context is no activity.
     */
    fun create(context: Context, adViewContainer: FrameLayout?): ViewGroup? {
        val parent: ViewGroup = adViewContainer
            ?: (context as? Activity)?.findViewById(android.R.id.content)
            ?: return null
        // A new layer on each call. Nothing here removes it, so the caller must.
        val container = FrameLayout(parent.context)
        // Fills the parent, so the splash covers the whole container or the activity content.
        parent.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return container
    }
}
