/*
 * Uploads one ad event as a single text line through StatisticsManagerProxy, under log 105 and
 * function 0.
 */
package adstatistic

import android.content.Context
import com.cs.bd.business.statistic.StatisticsManagerProxy

/**
 * 105 广告统计：各字段按顺序以"||"拼接，空值为空串
 */
object AdStatisticUploader {
    private const val LOG_ID = 105
    private const val FUN_ID = 0

    fun upload(
        context: Context,
        channel: String?,
        optionCode: String,
        adType: String?,
        entrance: String?,
        moduleId: String?,
        adSource: String?,
        campaign: String?,
        value: String?,
    ) {
        // There are always eight slots, so positions stay fixed: channel "gp", option "c" and the
        // rest null give gp||c||||||||||||.
        val data = listOf(channel, optionCode, adType, entrance, moduleId, adSource, campaign, value)
            .joinToString("||") { it ?: "" }
        StatisticsManagerProxy.uploadStaticData(LOG_ID, FUN_ID, data)
    }
}
