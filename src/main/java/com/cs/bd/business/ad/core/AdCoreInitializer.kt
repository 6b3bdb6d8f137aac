/*
 * Runs one-time startup for the ad core. It sets logging, stores the ability config, opens the
 * timestamp store and registers lifecycle tracking. Setup of the statistic uploader and the
 * provider builder is deferred until the compliance value becomes true. onUserAgreementAccept sets
 * that value, so the deferred setup happens only after init has run and the user has accepted.
 */
package com.cs.bd.business.ad.core

import android.app.Application
import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.manager.AdManagerApi
import com.cs.bd.business.ad.manager.provider.IAdProviderBuilder
import com.cs.bd.business.ad.util.AdLog
import com.cs.bd.business.ad.util.AdStatistic
import com.cs.bd.business.ad.util.kit.observeUntil
import java.util.concurrent.atomic.AtomicBoolean

object AdCoreInitializer {
  private val sInitialized = AtomicBoolean(false)

  internal fun complianceInit(app: Application, complianceInitializer: ComplianceInitializer) {
    AdStatistic.setUploader(complianceInitializer.getCoreAdStatisticUploader())
    AdManagerApi.setCoreAdProviderBuilder(
      app,
      complianceInitializer.getCoreAdProviderBuilder())
  }

  /**
   * AD Core模块初始化方法
   */
  fun init(app: Application, ability: ConfigAbility, complianceInitializer: ComplianceInitializer) {
    // compareAndSet turns repeated init calls into no-ops, so the first ability config wins and
    // the compliance observer is added only once.
    if (sInitialized.compareAndSet(false, true)) {
      AdLog.setLogEnable(ability.isShowLog)
      AdCoreSetting.ability = ability
      AdCoreStore.init(app)
      AdCoreProcess.init(app)
      // 在用户同意用户协议后执行初始化
      AdCoreSetting.complianceObservable.observeUntil(true) {
        // 初始化统计上传器
        complianceInit(app, complianceInitializer)
      }
    }
  }

  fun onUserAgreementAccept() {
    // 广播用户同意用户协议事件
    AdCoreSetting.onCompliant()
  }

  interface ComplianceInitializer {
    fun getCoreAdStatisticUploader(): AdStatistic.IAdStatisticUploader
    fun getCoreAdProviderBuilder(): IAdProviderBuilder
  }
}
