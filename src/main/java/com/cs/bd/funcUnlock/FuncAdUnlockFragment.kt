package com.cs.bd.funcUnlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cs.bd.album.AlbumClickDispatcher
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.flavors.configs.ConfigAd
import com.cs.bd.qimengxiangji.R

/**
 * The unlock step over a locked result: its button plays the function reward ad, and the result
 * unlocks (the screen gets KEY_UNLOCK and removes this step) once the ad has granted its reward and
 * closed. Otherwise it stays locked.
 */
class FuncAdUnlockFragment : Fragment() {
    private var rewarded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_func_ad_unlock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_unlock).setOnClickListener(AlbumClickDispatcher(this, 2))
    }

    private fun watchRewardAd() {
        val adVirtualId = ConfigAd.adsCamera().rewardFunction.adVirtualId
        val strategy = AdModuleApi.getFullScreenAd(adVirtualId, statisticRewardAd = true)
        // The flag is reset for each attempt, so a reward from an earlier ad cannot unlock this
        // one.
        rewarded = false
        strategy.loadAd(requireContext(), object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
                // If the fragment has left its activity by load time, nothing is shown and nothing
                // unlocks.
                activity?.let { strategy.showAd(it, this) }
            }

            override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {
                view?.findViewById<TextView>(R.id.tv_unlock_tip)?.setText(R.string.unlock_ad_failed)
            }

            override fun onAdEarnedReward(adVirtualId: String) {
                // This only marks the reward. The unlock waits for the ad to close.
                rewarded = true
            }

            override fun onAdClosed(adVirtualId: String) {
                // isAdded guards parentFragmentManager and requireArguments, which throw once the
                // fragment is detached.
                if (rewarded && isAdded) {
                    parentFragmentManager.setFragmentResult(KEY_UNLOCK, bundleOf(KEY_ROW to requireArguments().getInt(KEY_ROW)))
                }
            }
        })
    }

    companion object {
        /** The fragment result an unlock sends, with the unlocked row. */
        const val KEY_UNLOCK = "func_ad_unlock"
        const val KEY_ROW = "row"

        fun newInstance(row: Int) = FuncAdUnlockFragment().apply { arguments = bundleOf(KEY_ROW to row) }

        @JvmStatic
        fun onUnlockClick(fragment: FuncAdUnlockFragment, v: View) = fragment.watchRewardAd()
    }
}
