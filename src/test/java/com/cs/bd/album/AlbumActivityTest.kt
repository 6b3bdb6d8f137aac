/*
 * Drives AlbumActivity under Robolectric. It covers listing photos from a test MediaStore provider
 * newest first, folder filtering, the one-time tip, and passing a tapped or demo photo on to a
 * target route. It also covers the two permission-denied layers and the feed ad container.
 * Permissions are granted on the shadow application before the activity is built. State such as
 * the dismissed tip and the ad slot outlives a single activity, so the ad test replaces the slot
 * before building.
 */
package com.cs.bd.album

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.album.uibase.CommonConfirmDialog
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.AdTestEnv
import com.cs.bd.business.ad.FeedStatisticProvider
import com.cs.bd.business.ad.strategy.FeedAdStrategy
import com.cs.bd.common.widget.PermissionDeniedForeverBottomSheet
import com.cs.bd.youngFace.YoungFaceActivity
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testkit.awaitMain

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * From API 33 on, images need READ_MEDIA_IMAGES; older levels use READ_EXTERNAL_STORAGE.
     */
    private val media = if (android.os.Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /** MediaStore with three photos taken at 100, 300 and 200 */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores selection and sort order and always returns the same three rows. Each row gives
         * id, time and folder name in that order, so the projection the activity asks for must
         * have those three columns in that order.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(p).apply {
                addRow(arrayOf<Any>(1L, 100L, "Camera"))
                addRow(arrayOf<Any>(2L, 300L, "Camera"))
                addRow(arrayOf<Any>(3L, 200L, "Screenshots"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun RecyclerView.clickChild(position: Int, id: Int) {
        // A RecyclerView creates view holders only after layout, so the list is measured and laid
        // out at a fixed 1080x1920 before the position is looked up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Throws if that position has not been laid out within that size.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun grantedListsPhotosNewestFirstShowsTipOnceAndPassesTheTappedPhotoToTheRoute() {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, media)
        // Registers a route so that KEY_TARGET_ROUTE resolves to a plain ComponentActivity.
        addRouteItem(RouteItem("test/target", ComponentActivity::class.java.name, "", ""))
        val intent = Intent(app, AlbumActivity::class.java).putExtra(AlbumActivity.KEY_TARGET_ROUTE, "test/target")
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()

        awaitMain { activity.gridAdapter.data.size == 3 }
        // Photos are ordered by time, newest first: 300 (id 2), then 200 (id 3), then 100 (id 1).
        assertEquals(listOf(2L, 3L, 1L), activity.gridAdapter.data.map { it.id })
        assertEquals(listOf(2L, 3L, 1L), activity.recentDispatcher.adapter.data.map { it.id })
        // The default folder entry comes first, followed by Camera and Screenshots.
        assertEquals(listOf(app.getString(R.string.default_folder), "Camera", "Screenshots"), activity.folderAdapter.data)

        // 提示只弹一次
        val tip = activity.supportFragmentManager.findFragmentByTag(AlbumTipDialogFragment.TAG) as AlbumTipDialogFragment
        tip.requireView().findViewById<View>(R.id.tv_tip).performClick()
        // Tapping the tip text dismisses the fragment. A second activity then shows no tip, so the
        // dismissal is remembered beyond one activity.
        awaitMain { activity.supportFragmentManager.findFragmentByTag(AlbumTipDialogFragment.TAG) == null }
        val again = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        awaitMain { again.gridAdapter.data.size == 3 }
        assertNull(again.supportFragmentManager.findFragmentByTag(AlbumTipDialogFragment.TAG))

        // 文件夹筛选
        activity.binding.thirdRecyclerView.clickChild(2, R.id.tv_folder_name)
        // The folder at position 2 is Screenshots, which holds only photo 3.
        assertEquals(listOf(3L), activity.gridAdapter.data.map { it.id })
        // Position 0 restores the full list before the photo is tapped.
        activity.binding.thirdRecyclerView.clickChild(0, R.id.tv_folder_name)

        // The grid item at position 1 is photo 3. Its uri goes to the route's activity in
        // KEY_PHOTO_URI, and the album finishes.
        activity.binding.albumRecyclerView.clickChild(1, R.id.image_content)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentActivity::class.java.name, started.component!!.className)
        assertEquals(activity.gridAdapter.data[1].uri.toString(), started.getStringExtra(AlbumActivity.KEY_PHOTO_URI))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun demoPhotoIsReturnedAfterTheConfirmDialogAndOpensInTheTargetScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, media)
        // Taps the demo image in the first folder row, confirms the dialog, and expects the album
        // to finish.
        fun pickDemo(intent: Intent) = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get().also {
            it.binding.folderRecyclerView.clickChild(0, R.id.iv_demo_content)
            (ShadowDialog.getLatestDialog() as CommonConfirmDialog).findViewById<View>(R.id.tv_confirm).performClick()
            assertTrue(it.isFinishing)
        }
        // Without a target route, the demo photo comes back as the result, with an
        // android.resource uri.
        assertEquals("android.resource", shadowOf(pickDemo(Intent(app, AlbumActivity::class.java))).resultIntent.data!!.scheme)

        // 年轻脸结果页能解出示例图
        val album = pickDemo(Intent(app, AlbumActivity::class.java).putExtra(AlbumActivity.KEY_TARGET_ROUTE, "feature/oldFace/youngFace"))
        // The started intent is fed straight to YoungFaceActivity, which must decode the demo
        // picture, 192 wide, and stay open.
        val young = Robolectric.buildActivity(YoungFaceActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        assertTrue(!young.isFinishing)
        assertEquals(192, young.original.width)
    }

    @Test
    fun deniedOnceAsksAgainDeniedForeverOffersTheSettings() {
        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        // Feeds permission results straight to the activity.
        val callbacks = AlbumActivityCallbacks(activity)
        val firstRequest = shadowOf(activity).lastRequestedPermission
        // Nothing is granted here, so setup requests camera and media together.
        assertEquals(listOf(Manifest.permission.CAMERA, media), firstRequest.requestedPermissions.toList())

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // A camera denial while a rationale can still be shown counts as denied once. The third
        // layer appears, and its hint text asks again.
        callbacks.onActivityResult(mapOf(Manifest.permission.CAMERA to false, media to true))
        assertEquals(View.VISIBLE, activity.binding.flThirdLayer.visibility)
        activity.binding.hintText.performClick()
        // A new request object shows the hint has requested the permissions again.
        assertNotSame(firstRequest, shadowOf(activity).lastRequestedPermission)

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        // Without a rationale, the denial counts as permanent. The fourth layer replaces the
        // third, and the bottom sheet opens.
        callbacks.onActivityResult(mapOf(Manifest.permission.CAMERA to false, media to true))
        assertEquals(View.VISIBLE, activity.binding.flFourthLayer.visibility)
        assertEquals(View.GONE, activity.binding.flThirdLayer.visibility)
        val sheet = ShadowDialog.getLatestDialog() as PermissionDeniedForeverBottomSheet
        // Confirm opens the app-details settings screen for this package and closes the sheet.
        sheet.findViewById<View>(com.cs.bd.common.R.id.tv_confirm)!!.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.data!!.schemeSpecificPart)
        assertTrue(!sheet.isShowing)
    }

    @Test
    @Config(application = Application::class)
    fun albumFeedAdSitsInItsContainer() {
        // Sets up the ad test environment for slot 203, and the finally block tears it down so it
        // does not carry into other tests.
        AdTestEnv.setUp(Triple(203, AdTestEnv.GM, 6))
        // 同一沙箱里之前的用例在广告未初始化时建过这个广告位，换成冷启动时的新对象
        AdModuleApi.setFeedAd("203", null, FeedAdStrategy({ "203" }, FeedStatisticProvider("-1")))
        try {
            val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
            // Waits up to 20000 for the ad view to reach the container.
            awaitMain(20_000) { activity.binding.flContainer.childCount > 0 }
            assertTrue("203" in AdTestEnv.shown())
        } finally {
            AdTestEnv.tearDown()
        }
    }
}
