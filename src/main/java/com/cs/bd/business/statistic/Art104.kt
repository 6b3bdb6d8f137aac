/*
 * Builds a 104 log line and passes it to StatisticsManagerProxy, which may hold it until the user
 * agreement is accepted.
 */
package com.cs.bd.business.statistic

/**
 * 104统计（功能点/操作统计）：各字段按顺序以"||"拼接，空值为空串
 */
object Art104 {
    private const val LOG_ID = 104
    private const val FUN_ID = 0

    fun post104(
        eventId: String,
        statisticObj: String? = null,
        entrance: String? = null,
        tabCategory: String? = null,
        position: String? = null,
        associatedObj: String? = null,
        aId: String? = null,
        remark: String? = null,
        optionResults: String? = null,
    ) {
        // Each of the ten slots stays in place when null. For example, eventId e1 with only
        // entrance x set gives 0||e1||||x followed by twelve more pipes.
        val data = listOf(
            FUN_ID.toString(), eventId, statisticObj, entrance, tabCategory, position, associatedObj,
            aId, remark, optionResults,
        ).joinToString("||") { it ?: "" }
        StatisticsManagerProxy.uploadStaticData(LOG_ID, FUN_ID, data)
    }
}
