package com.cs.bd.album.camera;

import android.os.Bundle;

/**
 * Reads the fragment's arguments: which lens the camera opens with (front by default).
 */
public final class AppCameraFragment$initArgs$1 {

    public static void initArgs(AppCameraFragment fragment) {
        Bundle args = fragment.getArguments();
        fragment.isFront = args == null || args.getBoolean(AppCameraFragment.KEY_FRONT, true);
    }
}
