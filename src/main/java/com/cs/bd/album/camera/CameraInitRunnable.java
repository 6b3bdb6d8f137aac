/*
 * Defers one of two AppCameraFragment setup calls to whatever runs it: mode 0 runs initArgs, and
 * any other mode runs initCamera, each on the stored fragment.
 */
package com.cs.bd.album.camera;

public final class CameraInitRunnable implements Runnable {

    public final int mode;
    public final AppCameraFragment fragment;

    public CameraInitRunnable(AppCameraFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppCameraFragment.initArgs(fragment);
                break;
            default:
                AppCameraFragment.initCamera(fragment);
                break;
        }
    }
}
