/*
 * Holds the current ability config, which defaults to an all-enabled ConfigAbility, and a
 * compliance LiveData that starts false and is set true on the main thread by onCompliant.
 */
package com.cs.bd.business.ad.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cs.bd.business.ad.common.ConfigAbility
import com.cs.bd.business.ad.util.AdHandler

object AdCoreSetting {

  private var sAbility = ConfigAbility()

  private val sComplianceLD = MutableLiveData(false)

  var ability: ConfigAbility
    get() = sAbility
    set(v) {
      sAbility = v
    }

  val complianceObservable: LiveData<Boolean>
    get() = sComplianceLD

  fun onCompliant() {
    AdHandler.runOnMainThread {
      sComplianceLD.value = true
    }
  }
}
