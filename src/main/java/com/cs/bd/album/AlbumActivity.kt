/*
 * onCreate binds the three list adapters, listens for the camera fragment's result, and then asks
 * for permissions and loads the feed ad. Once every permission is granted,
 * MediaViewModel.loadMedias runs, and its medias and folders LiveData refill the grid, the folder
 * list and the recent strip. The companion's @JvmStatic handlers take the activity as an explicit
 * argument, so clicks, item taps and permission results can be routed into it from outside the
 * instance. A camera photo, a grid tap and a confirmed demo photo all end in pick, which returns
 * or forwards the Uri and then finishes.
 */
package com.cs.bd.album

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.album.camera.AppCameraFragment
import com.cs.bd.album.databinding.ActivityAlbumBinding
import com.cs.bd.album.databinding.ItemAlbumDemoBinding
import com.cs.bd.album.media.dispatcher.RecentlyMediaDispatcher
import com.cs.bd.album.uibase.CommonConfirmDialog
import com.cs.bd.business.ad.AdModuleApi
import com.cs.bd.business.ad.proxy.core.IAdProxyListener
import com.cs.bd.common.base.ImmersiveActivity
import com.cs.bd.common.widget.PermissionDeniedForeverBottomSheet
import com.cs.bd.flavors.configs.ConfigAd
import com.therouter.TheRouter
import java.io.File

/**
 * 相册：最近图片、示例图、系统相册网格（可按文件夹筛选）、拍照入口和信息流广告。
 * 选中的图片交给调用方指定的路由 [KEY_TARGET_ROUTE]（参数 [KEY_PHOTO_URI]），未指定时作为结果返回。
 *
 * 布局绑定的字段名与 id 的对应：flContainer = fl_ad_container，flFaceAlign = fl_container（拍照页），
 * flGuild / flThirdLayer / flFourthLayer = fl_permission / fl_permission_denied / fl_permission_denied_forever，
 * thirdRecyclerView = folder_recycler，flFifthLayer = folder_recycler_container，backImageView = item_camera，
 * cancelImageView = iv_selector，folderRecyclerView = lv_demo_list，previewImageView = nav_back，
 * demoRecyclerView = rv_album_recent，primaryButtonText = tv_folder_name，secondaryButtonText = tv_permission_navigate，
 * hintText = tv_permission_request
 */
class AlbumActivity : ImmersiveActivity() {

    /**
     * Set in onCreate. Any handler that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAlbumBinding
    /**
     * Scoped to this activity, so the loaded list and the folder filter survive configuration
     * changes.
     */
    private val viewModel: MediaViewModel by viewModels()
    /**
     * A single object serves three roles: the permission result callback, the item child click
     * listener of all three adapters, and the recent dispatcher's listener.
     */
    private val callbacks = AlbumActivityCallbacks(this)

    /**
     * Registering in a property initializer happens during construction, before the activity
     * starts, as the Activity Result API requires. The cast fails with ClassCastException unless
     * callbacks accepts the permission map.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        callbacks as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * Each cell shows the image at its MediaStore content Uri. Only image_content taps are
     * forwarded.
     */
    val gridAdapter = object : BaseQuickAdapter<MediaData, BaseViewHolder>(R.layout.item_album_content) {
        override fun convert(holder: BaseViewHolder, item: MediaData) {
            holder.itemView.findViewById<ImageView>(R.id.image_content).setImageURI(item.uri)
        }
    }

    /**
     * Its items are drawable resource ids, not Uris.
     */
    val demoAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_album_demo) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            ItemAlbumDemoBinding.bind(holder.itemView).imageView.setImageResource(item)
        }
    }

    /**
     * Position 0 always holds the default label prepended in the folders observer.
     */
    val folderAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_folder_selector) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.itemView.findViewById<TextView>(R.id.tv_folder_name).text = item
        }
    }

    lateinit var recentDispatcher: RecentlyMediaDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Three columns.
        binding.albumRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.albumRecyclerView.adapter = gridAdapter
        gridAdapter.addChildClickViewIds(R.id.image_content)
        gridAdapter.setOnItemChildClickListener(callbacks)

        // A horizontal list that is fed by demoAdapter and seeded once with DEMO_PHOTOS.
        binding.folderRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.folderRecyclerView.adapter = demoAdapter
        demoAdapter.addChildClickViewIds(R.id.iv_demo_content)
        demoAdapter.setOnItemChildClickListener(callbacks)
        demoAdapter.setList(DEMO_PHOTOS)

        // A vertical list of folder names.
        binding.thirdRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.thirdRecyclerView.adapter = folderAdapter
        folderAdapter.addChildClickViewIds(R.id.tv_folder_name)
        folderAdapter.setOnItemChildClickListener(callbacks)

        recentDispatcher = RecentlyMediaDispatcher(binding.demoRecyclerView, callbacks)

        // All six views share one listener. Their layout ids are exactly the ids that
        // handleViewClick branches on.
        val onClick = ClickDispatcher(binding.root, 0)
        listOf(
            binding.previewImageView, binding.primaryButtonText, binding.cancelImageView,
            binding.backImageView, binding.hintText, binding.secondaryButtonText
        ).forEach { it.setOnClickListener(onClick) }

        // Fires on the first load and after each selectFolder, so the grid always shows the
        // current filter.
        viewModel.medias.observe(this) { gridAdapter.setList(it) }
        // loadMedias sets medias before folders, so medias.value already holds the full sorted
        // list here. The default label is put first so that position 0 means all folders.
        viewModel.folders.observe(this) {
            folderAdapter.setList(listOf(getString(R.string.default_folder)) + it)
            recentDispatcher.dispatch(viewModel.medias.value.orEmpty())
        }
        // The camera is closed first. The photo is picked only when the bundle holds a Uri under
        // KEY_PHOTO; otherwise the user just returns to the album.
        supportFragmentManager.setFragmentResultListener(AppCameraFragment.REQUEST_KEY, this) { _, result ->
            closeCamera()
            BundleCompat.getParcelable(result, AppCameraFragment.KEY_PHOTO, Uri::class.java)?.let { pick(it) }
        }

        // Runs on every creation, including after a rotation. Media loads only when the result
        // comes back fully granted.
        requestPermissions()
        loadFeedAd()
    }

    fun requestPermissions() {
        permissionLauncher.launch(PERMISSIONS)
    }

    /**
     * Hides the guide, denied and denied-forever layers, then starts the MediaStore query. The
     * flag is written before the tip is shown, so the tip appears only the first time.
     */
    private fun onPermissionGranted() {
        binding.flGuild.visibility = View.GONE
        binding.flThirdLayer.visibility = View.GONE
        binding.flFourthLayer.visibility = View.GONE
        viewModel.loadMedias()
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.getBoolean(KEY_TIP_SHOWN, false)) {
            prefs.edit().putBoolean(KEY_TIP_SHOWN, true).apply()
            AlbumTipDialogFragment().show(supportFragmentManager, AlbumTipDialogFragment.TAG)
        }
    }

    private fun loadFeedAd() {
        val feedAd = AdModuleApi.getFeedAd(ConfigAd.adsCamera().feedAlbum.adVirtualId)
        feedAd.loadAd(this, adProxyListener = object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, fromServer: Boolean) {
                // Skips showing the ad when the activity is already finishing by the time it
                // loads.
                if (!isFinishing) feedAd.showAd(this@AlbumActivity, binding.flContainer)
            }
        })
    }

    private fun openCamera() {
        // Shows the camera container and places a new AppCameraFragment in fl_container, replacing
        // any fragment already there.
        binding.flFaceAlign.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, AppCameraFragment.newInstance(true))
            .commit()
    }

    private fun closeCamera() {
        // Removes whatever fragment sits in fl_container, if there is one, before hiding the
        // container.
        supportFragmentManager.findFragmentById(R.id.fl_container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.flFaceAlign.visibility = View.GONE
    }

    private fun toggleFolders() {
        val container = binding.flFifthLayer
        // Each tap flips the folder list between shown and gone.
        container.visibility = if (container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * 把选中的图片交给调用方
     */
    fun pick(uri: Uri) {
        // With a missing or empty route, the Uri goes back as the result data with RESULT_OK.
        // Otherwise it is passed as a string extra to that route. Either way the activity then
        // finishes.
        val route = intent.getStringExtra(KEY_TARGET_ROUTE)
        if (route.isNullOrEmpty()) {
            setResult(RESULT_OK, Intent().setData(uri))
        } else {
            TheRouter.build(route).withString(KEY_PHOTO_URI, uri.toString()).navigation(this)
        }
        finish()
    }

    companion object {
        const val KEY_TARGET_ROUTE = "target_route"
        const val KEY_PHOTO_URI = "photo_uri"
        private const val PREFS = "album"
        private const val KEY_TIP_SHOWN = "tip_shown"

        private val DEMO_PHOTOS = listOf(R.mipmap.portrait_default)

        /**
         * From API 33 the media permission is READ_MEDIA_IMAGES; on older versions it is
         * READ_EXTERNAL_STORAGE. CAMERA is always requested as well, so denying only the camera
         * also keeps the album from loading.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * 读取交出的图片（文件路径或 content/file Uri），读不到时为 null
         */
        @JvmStatic
        fun decodePhoto(context: Context, photo: String): Bitmap? {
            val uri = Uri.parse(photo).let { if (it.scheme == null) Uri.fromFile(File(photo)) else it }
            // Any exception while opening or decoding gives null, and so does a resolver that
            // returns no stream.
            return runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }

        @JvmStatic
        fun handleItemChildClick(activity: AlbumActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (adapter) {
                activity.folderAdapter -> {
                    // Position 0 clears the filter, and any other position filters by that folder
                    // name. The header then shows the tapped label and the folder list closes.
                    val folder = if (position == 0) null else activity.folderAdapter.getItem(position)
                    activity.viewModel.selectFolder(folder)
                    activity.binding.primaryButtonText.text = activity.folderAdapter.getItem(position)
                    activity.binding.flFifthLayer.visibility = View.GONE
                }
                activity.demoAdapter -> {
                    // The resource id becomes an android.resource Uri, so once the user confirms,
                    // the demo photo passes through pick just like a gallery image.
                    val uri = Uri.parse("android.resource://${activity.packageName}/${activity.demoAdapter.getItem(position)}")
                    CommonConfirmDialog(
                        activity,
                        activity.getString(R.string.album_demo),
                        activity.getString(R.string.album_create_now),
                        activity.getString(R.string.DC_MainEditor_cancel)
                    ) { activity.pick(uri) }.show()
                }
                else -> activity.pick((adapter.getItem(position) as MediaData).uri)
            }
        }

        /**
         * 全部授权后加载相册；被拒绝时再次申请，被永久拒绝（不再提示）时引导去系统设置
         */
        @JvmStatic
        fun handlePermissionResult(activity: AlbumActivity, result: Map<*, *>) {
            // Any entry that is not exactly true counts as denied, including a null value. For
            // example, {CAMERA=true, READ_MEDIA_IMAGES=false} leaves one denied permission.
            val denied = result.filterValues { it != true }.keys.map { it as String }
            if (denied.isEmpty()) {
                activity.onPermissionGranted()
                return
            }
            activity.binding.flGuild.visibility = View.GONE
            // After a denial, a false rationale flag means the system will not prompt again, so
            // the settings layer and sheet are shown. If every denied permission still allows a
            // rationale, the plain denied layer offers another request.
            if (denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                activity.binding.flThirdLayer.visibility = View.GONE
                activity.binding.flFourthLayer.visibility = View.VISIBLE
                PermissionDeniedForeverBottomSheet(activity).show()
            } else {
                activity.binding.flFourthLayer.visibility = View.GONE
                activity.binding.flThirdLayer.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun handleViewClick(target: View, view: View) {
            // Requires the view's context to be the AlbumActivity itself; any other context throws
            // ClassCastException.
            val activity = target.context as AlbumActivity
            // Ids that match no branch are ignored.
            when (view.id) {
                R.id.nav_back -> activity.finish()
                R.id.tv_folder_name, R.id.iv_selector -> activity.toggleFolders()
                R.id.item_camera -> activity.openCamera()
                R.id.tv_permission_request -> activity.requestPermissions()
                // Reopens the same settings sheet that is shown after a permanent denial.
                R.id.tv_permission_navigate -> PermissionDeniedForeverBottomSheet(activity).show()
            }
        }
    }
}
