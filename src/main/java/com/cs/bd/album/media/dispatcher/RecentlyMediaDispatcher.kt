/*
 * Shows the newest media in a horizontal list. The constructor wires a quick adapter whose rows
 * load each item's uri into an image view and forwards taps on the content image to the given
 * listener. dispatch replaces the whole list with the input ordered by dateTaken, latest first,
 * and cut to MAX_RECENT items.
 */
package com.cs.bd.album.media.dispatcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.album.MediaData
import com.cs.bd.album.R
import com.cs.bd.album.SortComparator
import com.cs.bd.album.databinding.ItemAlbumRecentBinding

/**
 * 最近图片横条：取最新的几张
 */
class RecentlyMediaDispatcher(recyclerView: RecyclerView, listener: OnItemChildClickListener) {

    val adapter = object : BaseQuickAdapter<MediaData, BaseViewHolder>(R.layout.item_album_recent) {
        override fun convert(holder: BaseViewHolder, item: MediaData) {
            ItemAlbumRecentBinding.bind(holder.itemView).imageView.setImageURI(item.uri)
        }
    }

    init {
        // Only taps on iv_recent_content reach the listener; other parts of the row are not
        // registered.
        adapter.addChildClickViewIds(R.id.iv_recent_content)
        adapter.setOnItemChildClickListener(listener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun dispatch(medias: List<MediaData>) {
        // The lambda compares b's dateTaken to a's, which gives descending order; with 15 items
        // only the 10 newest are kept, and with fewer all of them are shown.
        adapter.setList(medias.sortedWith(SortComparator({ a: Any?, b: Any? ->
            (b as MediaData).dateTaken.compareTo((a as MediaData).dateTaken)
        }, 1)).take(MAX_RECENT))
    }

    companion object {
        /**
         * Upper bound on items shown; take keeps every item when there are fewer.
         */
        private const val MAX_RECENT = 10

        @JvmStatic
        fun compareWith(function: Function2<Any?, Any?, Int>, a: Any?, b: Any?): Int = function.invoke(a, b)
    }
}
