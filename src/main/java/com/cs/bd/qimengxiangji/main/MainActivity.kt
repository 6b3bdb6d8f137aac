/*
 * Shows the Compose home page and turns its three taps into routes. Settings goes straight to
 * feature/setting, while the two photo features first open the album and pass the feature's route
 * along. After the content is set, the cold start home ad is started.
 */
package com.cs.bd.qimengxiangji.main

import android.os.Bundle
import androidx.activity.compose.setContent
import com.cs.bd.album.AlbumActivity
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.common.base.ImmersiveActivity
import com.cs.bd.qimengxiangji.main.ui.MainPage
import com.therouter.TheRouter

/**
 * 主页：设置入口，变年轻及性别转换两个功能（先进入相册选图）；创建时展示冷启动首页广告
 */
class MainActivity : ImmersiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainPage(
                onSettingClick = { TheRouter.build("feature/setting").navigation(this) },
                onYoungClick = { openAlbum("feature/oldFace/youngFaceAnalyze") },
                onGenderClick = { openAlbum("feature/genderSwap") }
            )
        }
        AdModuleApi.startColdStartHomeAdPresent(this)
    }

    /**
     * The album receives the target route under AlbumActivity.KEY_TARGET_ROUTE, e.g.
     * feature/genderSwap for the gender tap.
     */
    private fun openAlbum(targetRoute: String) {
        TheRouter.build("album/AlbumActivity").withString(AlbumActivity.KEY_TARGET_ROUTE, targetRoute).navigation(this)
    }
}
