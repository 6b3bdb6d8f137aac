/*
 * Routes statistic uploads to StatisticsManager, queuing them in pending while the user agreement
 * is not yet accepted. The app calls initBeforeUserAgreement at start and initAfterUserAgreement
 * once the agreement is accepted.
 */
package com.cs.bd.business.statistic

import android.app.Application
import com.cs.bd.common.app.AppConfig
import com.cs.bd.common.app.AppUserAgreement
import com.cs.statistic.StatisticsManager

/**
 * 统计SDK代理：同意隐私政策前的统计先暂存，同意后再上传
 */
object StatisticsManagerProxy {
    private val pending = mutableListOf<Triple<Int, Int, String>>()

    fun initBeforeUserAgreement(application: Application) {
        StatisticsManager.getInstance(application)
    }

    fun initAfterUserAgreement(application: Application) {
        // The queue is copied and cleared under the lock, then uploaded outside it in insertion
        // order, so uploadStaticData can still queue meanwhile.
        val records = synchronized(pending) { pending.toList().also { pending.clear() } }
        records.forEach { (logId, funId, data) ->
            StatisticsManager.getInstance(application).uploadStaticData(logId, funId, data, null)
        }
    }

    fun uploadStaticData(logId: Int, funId: Int, data: String) {
        if (AppUserAgreement.isUserAgreementAccepted()) {
            StatisticsManager.getInstance(AppConfig.getApplication()).uploadStaticData(logId, funId, data, null)
        } else {
            synchronized(pending) { pending.add(Triple(logId, funId, data)) }
        }
    }
}
