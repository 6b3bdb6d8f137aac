/*
 * Routes each view click to a static click handler chosen by an integer kind, passing along the
 * target captured at construction. One listener class can then serve the album, intro and splash
 * screens and a bottom sheet.
 */
package com.cs.bd.album;

import android.view.KeyEvent;
import android.view.View;

import com.cs.bd.common.widget.PermissionDeniedForeverBottomSheet;
import com.cs.bd.intro.IntroActivity;
import com.cs.bd.qimengxiangji.splash.SplashActivity;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which screen's click handler receives the click.
    public final int kind;

    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 2 pick explicit handlers, and any other value falls to the splash handler.
        // Each branch casts the target, so a target of the wrong type throws ClassCastException on
        // click.
        switch (kind) {
            case 0:
                AlbumActivity.handleViewClick((View) target,
                    v);
                return;
            case 1:
                PermissionDeniedForeverBottomSheet.handleClick(
                    (PermissionDeniedForeverBottomSheet) target, v);
                return;
            case 2:
                IntroActivity.handleClick(
                    (IntroActivity) target, v);
                return;
            default:
                SplashActivity.handleClick(
                    (SplashActivity) target, v);
                return;
        }
    }
}
