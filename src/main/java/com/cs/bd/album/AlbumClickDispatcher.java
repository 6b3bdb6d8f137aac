/*
 * Routes a click to one of six static handlers, chosen by the mode fixed at construction, and
 * passes that handler the stored owner, cast to its screen type, along with the clicked view. The
 * owner must match the mode, because the cast runs only when a click arrives and a mismatch throws
 * ClassCastException at that point.
 */
package com.cs.bd.album;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.cs.bd.album.uibase.CommonConfirmDialog;
import com.cs.bd.funcUnlock.FuncAdUnlockFragment;
import com.cs.bd.intro.IntroActivity;
import com.cs.bd.qimengxiangji.splash.SplashActivity;
import com.cs.bd.youngFace.YoungFaceActivity;

public final class AlbumClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final LifecycleOwner owner;

    public AlbumClickDispatcher(LifecycleOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AlbumTipDialogFragment.onTipClick((AlbumTipDialogFragment)owner, v);
                break;
            case 1:
                CommonConfirmDialog.onConfirmClick((CommonConfirmDialog)owner, v);
                break;
            case 2:
                FuncAdUnlockFragment.onUnlockClick((FuncAdUnlockFragment)owner, v);
                break;
            case 3:
                IntroActivity.onEntranceOneClick((IntroActivity)owner, v);
                break;
            case 4:
                SplashActivity.onSkipClick((SplashActivity)owner, v);
                break;
            // Every mode outside 0 to 4, negatives included, lands here and expects a
            // YoungFaceActivity owner.
            default:
                YoungFaceActivity.onYoungFaceClick((YoungFaceActivity)owner, v);
                break;
        }
    }
}
