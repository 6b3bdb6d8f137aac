package adstatistic

import com.cs.bd.business.ad.common.ConstAdPlatform

/**
 * 广告统计用的广告源名称
 */
object AdControlStore {

    /** 广告源编号对应的平台名，未知的编号原样返回 */
    fun convertAdSource(adSource: Int): String =
        ConstAdPlatform.entries.firstOrNull { it.adSourceType == adSource }?.name ?: adSource.toString()
}
