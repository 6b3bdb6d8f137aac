package com.cs.bd.album.camera;

import android.view.View;

import com.cs.bd.album.R;
import com.cs.bd.album.databinding.FragmentAppCameraBinding;

/**
 * Puts the fragment back into preview: the taken photo and the confirm bar are hidden, the camera
 * restarts, and once it runs the capture button is enabled again.
 */
public final class AppCameraFragment$showCamera$1 {

    public static void showCameraAction(AppCameraFragment fragment) {
        FragmentAppCameraBinding binding = fragment.binding;
        if (binding == null || fragment.fotoapparat == null) {
            return;
        }
        fragment.photo = null;
        binding.ivDisplay.setVisibility(View.GONE);
        binding.rlConfirm.setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.function_layout).setVisibility(View.VISIBLE);
        fragment.fotoapparat.start();
        binding.ivCapture.post(new CameraActionRunnable(fragment, 1));
    }
}
