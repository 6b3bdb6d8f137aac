/*
 * Defers one of two AppCameraFragment static calls to whatever thread runs it: mode 0 runs
 * showCameraAction, and any other mode runs onCameraReady, each with the stored fragment.
 */
package com.cs.bd.album.camera;

public final class CameraActionRunnable implements Runnable {

    public final int mode;
    public final AppCameraFragment fragment;

    public CameraActionRunnable(AppCameraFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppCameraFragment.showCameraAction(fragment);
                break;
            default:
                AppCameraFragment.onCameraReady(fragment);
                break;
        }
    }
}
