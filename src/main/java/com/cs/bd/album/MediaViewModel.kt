/*
 * Queries MediaStore images on the IO dispatcher, sorts them newest first, and publishes the list
 * and its distinct folder names through two LiveData fields. allMedias keeps the full sorted list
 * so that selectFolder can filter without querying again. Until loadMedias has finished, any
 * selection produces an empty list.
 */
package com.cs.bd.album

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 一张相册图片
 */
data class MediaData(val id: Long, val uri: Uri, val dateTaken: Long, val folder: String)

/**
 * 读取系统相册 (MediaStore) 的图片，按拍摄时间从新到旧排列，可按文件夹筛选
 */
class MediaViewModel(application: Application) : AndroidViewModel(application) {

    val medias = MutableLiveData<List<MediaData>>()
    val folders = MutableLiveData<List<String>>()

    private var allMedias: List<MediaData> = emptyList()

    fun loadMedias() {
        viewModelScope.launch {
            // Only the query runs on IO. The rest resumes on viewModelScope's main dispatcher, so
            // the LiveData values are set on the main thread.
            val list = withContext(Dispatchers.IO) { queryImages(getApplication()) }
            // The lambda compares b to a, which gives descending dateTaken. For example, dates 100
            // and 200 put 200 first.
            allMedias = list.sortedWith(SortComparator({ a: Any?, b: Any? ->
                (b as MediaData).dateTaken.compareTo((a as MediaData).dateTaken)
            }, 0))
            medias.value = allMedias
            // distinct keeps first-appearance order, so the folder holding the newest photo comes
            // first. Images whose bucket name was null share a single empty-named entry.
            folders.value = allMedias.map { it.folder }.distinct()
        }
    }

    /**
     * null 为全部图片
     */
    fun selectFolder(folder: String?) {
        medias.value = if (folder == null) allMedias else allMedias.filter { it.folder == folder }
    }

    /**
     * Columns are read by index 0 to 2 in projection order. A null cursor gives an empty list.
     */
    private fun queryImages(context: Context): List<MediaData> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val result = mutableListOf<MediaData>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                result.add(
                    MediaData(
                        id,
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        cursor.getLong(1),
                        cursor.getString(2) ?: ""
                    )
                )
            }
        }
        return result
    }

    companion object {
        /**
         * Applies the function to the pair and returns its result unchanged.
         */
        @JvmStatic
        fun compareWith(function: Function2<Any?, Any?, Int>, a: Any?, b: Any?): Int = function.invoke(a, b)
    }
}
