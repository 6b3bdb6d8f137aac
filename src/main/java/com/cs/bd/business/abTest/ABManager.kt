/*
 * Publishes the AB test result to observers through a shared flow that keeps its latest value.
 * waitForAbConfigs makes the network request with a five-second limit and emits the result. If no
 * sids are configured, or the request fails or times out, it emits "" instead. Observers added
 * with addObserver before or after the emit still receive the replayed latest value.
 */
package com.cs.bd.business.abTest

import com.cs.bd.flavors.configs.ConfigAB

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object ABManager {
  /**
   * With replay 1, late observers get the last result, and DROP_OLDEST means tryEmit never fails
   * for lack of space.
   */
  private val mAbResultFlow = MutableSharedFlow<String>(
    replay = 1,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  /** 进行ab的网络请求 */
  private suspend fun initAB(): String = ABServiceManager.request(ConfigAB.abSids)

  fun addObserver(scope: CoroutineScope, observer: suspend (String) -> Unit) {
    mAbResultFlow
      .onEach(observer)
      .launchIn(scope = scope)
  }

  /**
   * Returns the AB string only when the request succeeds in time; in every other case it returns
   * null after emitting "".
   */
  suspend fun waitForAbConfigs(): String? {
    if (ConfigAB.abSids.isEmpty()) {
      mAbResultFlow.tryEmit("")
      return null
    }
    try {
      return withTimeout(5000) {
        initAB()
          .let { ab ->
            mAbResultFlow.tryEmit(ab)
            ab
          }
      }
    } catch (ex: Exception) {
      // The caller's own cancellation is passed on; only the timeout and errors give "".
      if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
      mAbResultFlow.tryEmit("")
    }
    return null
  }
}
