/*
 * Shows a photo aged to each age in ages and lets the user pick, compare, save or replace it.
 * onCreate decodes the photo from the intent, then transforms it for every age on a pool thread
 * and hands the results to onVersions on the UI thread. onVersions fills the avatars and enables
 * the rows. A tap on a row in lockedRows that is not yet in unlocked opens FuncAdUnlockFragment.
 * That fragment's KEY_UNLOCK result adds the row to unlocked and shows it. views, versions and
 * shown are the state that all the handlers read.
 */
package com.cs.bd.oldface

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.thread.ThreadHelper
import com.cs.bd.album.AlbumActivity
import com.cs.bd.camera.oldFace.R
import com.cs.bd.camera.oldFace.databinding.ActivityFaceAgingBinding
import com.cs.bd.funcUnlock.FuncAdUnlockFragment
import com.facesdk.aging.AgingApi
import com.therouter.TheRouter

/**
 * The ageing result (route feature/oldFace/faceAging): the photo at 50, 60 and 70. Tapping an age
 * shows it (60 and 70 once a reward ad has unlocked them), the contrast button shows the original while pressed, change picture goes back to the
 * album and save writes the shown image to the gallery.
 */
open class FaceAgingActivity : AppCompatActivity() {
    /** The ages of the three rows. */
    protected open val ages = intArrayOf(50, 60, 70)
    /** The rows that stay locked until the reward ad unlocks them. */
    protected open val lockedRows = setOf(1, 2)
    /**
     * Row indices that FuncAdUnlockFragment has reported as unlocked.
     */
    private val unlocked = mutableSetOf<Int>()
    /** Where a new picture from the album goes. */
    protected open val analyseRoute = "feature/oldFace/analyze"
    /**
     * Set at the start of onCreate, before any listener can read it.
     */
    protected lateinit var views: AgingViews
    protected open val onClick = View.OnClickListener { onViewClick(it) }
    lateinit var original: Bitmap
        private set
    /**
     * Empty until the background transform finishes. Otherwise, index i holds the image for
     * ages[i].
     */
    var versions: List<Bitmap> = emptyList()
        private set
    /** The image on the cover now. */
    var shown: Bitmap? = null
        private set

    /** The views both result screens have. */
    class AgingViews(
        val root: View, val cover: ImageView, val original: ImageView, val contrast: View, val changePic: View,
        val rows: List<View>, val avatars: List<ImageView>,
    )

    /**
     * Rows and avatars must be listed in the same order and count as ages, because both are
     * indexed by age position.
     */
    protected open fun bindViews(): AgingViews {
        val b = ActivityFaceAgingBinding.inflate(layoutInflater)
        return AgingViews(b.root, b.coverImage, b.originalImage, b.contrastImage, b.changePicLayout,
            listOf(b.aging50Container, b.aging60Container, b.aging70Container), listOf(b.avatar50View, b.avatar60View, b.avatar70View))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = bindViews()
        setContentView(views.root)
        // A photo that cannot be decoded finishes the activity at once, leaving original unset and
        // no transform started.
        val bitmap = AlbumActivity.decodePhoto(this, intent.getStringExtra(FaceAnalyzeActivity.EXTRA_PHOTO).orEmpty())
        if (bitmap == null) {
            finish()
            return
        }
        original = bitmap
        views.original.setImageBitmap(original)
        // The original image stays hidden and is only revealed while the contrast view is pressed.
        views.original.visibility = View.GONE
        // The cover shows the unaltered photo until the aged versions arrive.
        views.cover.setImageBitmap(original)
        ThreadHelper.instance().postToPool {
            val computed = ages.map { AgingApi.transform(original, it) }
            runOnUiThread { onVersions(computed) }
        }
        // Returning true consumes ACTION_DOWN, which is what makes the view receive the matching
        // UP or CANCEL that hides the original again.
        views.contrast.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> views.original.visibility = View.VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> views.original.visibility = View.GONE
            }
            true
        }
        // The bundle carries the row index passed to FuncAdUnlockFragment.newInstance. For
        // example, row 2 is unlocked and then shown at once.
        supportFragmentManager.setFragmentResultListener(FuncAdUnlockFragment.KEY_UNLOCK, this) { _, result ->
            val row = result.getInt(FuncAdUnlockFragment.KEY_ROW)
            unlocked += row
            showVersion(row)
        }
        views.changePic.setOnClickListener(onClick)
        findViewById<View>(R.id.btn_save).setOnClickListener(onClick)
    }

    /**
     * Row listeners are set only here, so a tap cannot index the still-empty versions list.
     */
    private fun onVersions(computed: List<Bitmap>) {
        versions = computed
        computed.forEachIndexed { i, version ->
            views.avatars[i].setImageBitmap(version)
            views.rows[i].setOnClickListener(onClick)
        }
        // Age 50, the first row, starts out shown and selected.
        showVersion(0)
    }

    private fun showVersion(index: Int) {
        // Removes any unlock fragment still on screen, synchronously, before the chosen version
        // replaces the cover.
        supportFragmentManager.findFragmentById(R.id.fcv_unlock)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        shown = versions[index]
        views.cover.setImageBitmap(shown)
        // Exactly one row, the shown one, is marked selected.
        views.rows.forEachIndexed { i, row -> row.isSelected = i == index }
    }

    /** The taps of the result screen. */
    open fun onViewClick(v: View) {
        // indexOf gives -1 for views that are not rows, so the later branches handle the buttons.
        val row = views.rows.indexOf(v)
        when {
            // Tapping the 60 row (index 1) before unlocking opens the unlock fragment for row 1.
            // Once the row is unlocked, the next branch shows it directly.
            row >= 0 && row in lockedRows && row !in unlocked ->
                supportFragmentManager.beginTransaction().replace(R.id.fcv_unlock, FuncAdUnlockFragment.newInstance(row)).commitNow()
            row >= 0 -> showVersion(row)
            v === views.changePic -> {
                // Opens the album, pointing it back to the analysis route for the new picture, and
                // closes this screen.
                TheRouter.build("album/AlbumActivity").withString(AlbumActivity.KEY_TARGET_ROUTE, analyseRoute).navigation(this)
                finish()
            }
            v.id == R.id.btn_save -> save()
        }
    }

    /** Writes the shown image into the gallery's Pictures. */
    private fun save() {
        val image = shown ?: return
        val values = ContentValues().apply {
            // The name is made unique by the current time in milliseconds.
            put(MediaStore.Images.Media.DISPLAY_NAME, "face_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures")
        }
        // Counts as saved only if the insert returns a Uri, the stream opens and compress returns
        // true. An exception inside the stream block makes it false.
        val saved = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            runCatching { contentResolver.openOutputStream(uri)?.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }.getOrNull()
        } == true
        Toast.makeText(this, getString(if (saved) com.cs.bd.qimengxiangji.R.string.face_saved else com.cs.bd.qimengxiangji.R.string.face_save_failed), Toast.LENGTH_SHORT).show()
    }
}
