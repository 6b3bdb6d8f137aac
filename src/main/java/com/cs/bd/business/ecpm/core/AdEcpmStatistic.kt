/*
 * Turns a campaign string into event 104 statistics: onActiveUser posts cam_activation and
 * onCampaignConfigUpdate posts cam_distribution, both through statisticActiveUser, which picks the
 * campaign type from the text and reads the arpu and ipu numbers with getCampaignIntArgs.
 */
package com.cs.bd.business.ecpm.core

import com.cs.bd.business.statistic.Art104

/**
 * 预估 ARPU 相关统计上报
 */
object AdEcpmStatistic {
    private const val sCodeActivation = "cam_activation"
    private const val sCodeDistribution = "cam_distribution"

    fun onActiveUser(campaign: String?, enableDefaultCampaign: Boolean) {
        statisticActiveUser(campaign, enableDefaultCampaign, sCodeActivation, true)
    }

    fun onCampaignConfigUpdate(campaign: String?, enableDefaultCampaign: Boolean) {
        statisticActiveUser(campaign, enableDefaultCampaign, sCodeDistribution, false)
    }

    /************************************ [private] f(x) ************************************/
    private fun getCampaignIntArgs(campaign: String?, key: String, integer: Int?): Int? {
        if (campaign.isNullOrEmpty()) {
            return integer
        }

        // Example: AD_ARPU150_IPU30 lowercased matches arpu150 for key arpu, and stripping the key
        // leaves 150; a match such as arpu2.5 fails toIntOrNull and gives the default.
        val regex = Regex(key + "\\d+\\.?\\d*", RegexOption.IGNORE_CASE)
        val result = regex.find(campaign.lowercase(), 0) ?: return integer
        val value = result.value    // 样例：arpu200
        return value
            .replace(key, "")
            .toIntOrNull() ?: integer  // 如果解析不到，则返回默认值
    }

    private fun statisticActiveUser(
        campaign: String?,
        enableDefaultCampaign: Boolean,
        operationCode: String,
        uploadDefaultConfig: Boolean
    ) {
        // With the default campaign on, ad_arpu200 picks the type whatever the real campaign is;
        // otherwise a null campaign posts nothing.
        val target: String = if (enableDefaultCampaign) "ad_arpu200" else campaign ?: return
        // Activation parses the chosen target with defaults 200 and 20, while distribution parses
        // the caller's campaign with no defaults, so it can post null numbers.
        val originCampaign: String? = if (uploadDefaultConfig) target else campaign

        val campaignLower = target.lowercase()
        if (campaignLower.contains("ad_arpu")) {
            val arpu = getCampaignIntArgs(originCampaign, "arpu", if (uploadDefaultConfig) 200 else null)
            var gem: Int?
            var campaignType: String
            if (campaignLower.contains("ipu")) {
                gem = getCampaignIntArgs(originCampaign, "ipu", if (uploadDefaultConfig) 20 else null)
                campaignType = "ad_arpu_ipu"
            } else {
                gem = null
                campaignType = "ad_arpu"
            }
            // Example: ad_arpu150_ipu30 without the default posts ad_arpu_ipu, 150, 30 and flag 1.
            Art104.post104(
                operationCode,
                campaignType,
                arpu?.toString(),
                gem?.toString(),
                if (enableDefaultCampaign) "2" else "1"
            )
        } else if (campaignLower.contains("ad_retention")) {
            Art104.post104(operationCode, "ad_retention")
        }
    }
}
