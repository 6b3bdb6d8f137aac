/*
 * Shows the album tip as a dialog. The view's click listener and a runnable posted after view
 * creation are both built with this fragment and id 0. The companion's @JvmStatic functions take
 * the fragment explicitly: one dismisses the dialog on a tap and the other resizes its window.
 */
package com.cs.bd.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cs.bd.album.databinding.FragmentAlbumEnterTipBinding

/**
 * 首次进入相册时的选图提示
 */
class AlbumTipDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlbumEnterTipBinding.inflate(inflater, container, false)
        binding.tipTextView.setOnClickListener(AlbumClickDispatcher(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(DispatchRunnable(0, this, view))
    }

    companion object {
        const val TAG = "AlbumTipDialogFragment"

        @JvmStatic
        fun onTipClick(fragment: AlbumTipDialogFragment, view: View) {
            // dismissAllowingStateLoss avoids an IllegalStateException if the tap arrives after
            // the fragment's state has been saved.
            fragment.dismissAllowingStateLoss()
        }

        /**
         * 布局完成后弹窗铺满屏幕宽度
         */
        @JvmStatic
        fun onViewPosted(fragment: AlbumTipDialogFragment, view: View) {
            // When there is no dialog or no window, the null-safe calls skip the resize. Otherwise
            // the width becomes the full screen and the height wraps the content.
            fragment.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
