package com.cs.bd.business.ad.util

/**
 * 104 statistics of the ad layer; the app's uploader (set after user agreement) sends them.
 */
object AdStatistic {
    /**
     * Null until setUploader. A later call replaces the uploader.
     */
    private var sUploader: IAdStatisticUploader? = null

    fun setUploader(uploader: IAdStatisticUploader) {
        sUploader = uploader
    }

    /**
     * Dropped while no uploader is set.
     */
    fun upload104(optionCode: String, objectName: String? = null, entrance: String? = null, entrance1: String? = null) {
        // Logged even while no uploader is set, when logging is enabled.
        AdLog.i("AdStatistic", "[104] $optionCode obj[$objectName] entrance[$entrance] entrance1[$entrance1]")
        // entrance1 fills the tabCategory slot. Position, associatedObj, aId and remark are always
        // null, and optionResults is always 1.
        sUploader?.upload104Statistic(optionCode, objectName, entrance, entrance1, null, null, null, null, 1)
    }

    interface IAdStatisticUploader {
        fun upload104Statistic(
            optionCode: String,
            statisticObj: String?,
            entrance: String?,
            tabCategory: String?,
            position: String?,
            associatedObj: String?,
            aId: String?,
            remark: String?,
            optionResults: Int,
        )
    }
}
