/*
 * Tracks foreground and background transitions by counting started activities. When the app
 * returns to the foreground after a home activity has been created, it sends a hot-start event to
 * registered listeners. Activity kinds are recognized only by class name. State lives in plain
 * fields that are changed by lifecycle callbacks, and init registers those callbacks once.
 */
package com.cs.bd.business.ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cs.bd.business.ad.util.AdLog
import java.util.concurrent.atomic.AtomicBoolean

object AdCoreProcess : Application.ActivityLifecycleCallbacks {
  private val TAG = "AdCoreProcess"

  private val FeaturesActivityHome = "main"
  private val FeaturesActivitySplash = "splash"

  private val sInitialized = AtomicBoolean(false)

  private val sCreatedActivities = ArrayList<Activity>()

  /**
   * ✅ Whether application is enter background, [isApplicationRunningOnBackground]
   */
  private var sIsEnterBackground = false

  /**
   * ✅ Whether application is enter Home(Main) Activity
   */
  private var sIsEnterHome = false

  /**
   * ✅ Whether is hot start
   * Note: Open the app for the first time is not hot start
   */
  private var sIsHotStart = false

  /**
   * ✅ The recently stopped Activity
   */
  private var sRecentlyStopActivityName = ""

  /**
   * ✅ 当前处于启动状态的Activity数量
   */
  private var sStartedActivityCount = 0

  private val sHotStartListeners = ArrayList<IHotStartListener>()

  private fun getActivityName(activity: Activity) = getActivityName(activity.javaClass)

  private fun getActivityName(activityClass: Class<*>) = activityClass.name

  /**
   * Case-insensitive substring match on the fully qualified class name; for example,
   * com.app.MainActivity lowercases to com.app.mainactivity and matches.
   */
  private fun isHomeActivity(activityClassName: String): Boolean {
    return activityClassName.lowercase().contains(FeaturesActivityHome)
  }

  /**
   * whether home activity is recently stopped
   *
   * 最近停止的Activity是否是App的Home Activity
   */
  private fun isHomeActivityRecentlyStop(): Boolean {
    return sIsEnterBackground && isHomeActivity(sRecentlyStopActivityName)
  }

  /**
   * 是否触发热启动事件
   */
  private fun isHotStartHost(activity: Activity): Boolean {
    // 过滤开屏Activity事件
    val activityName = getActivityName(activity)
    // An activity whose qualified name contains "splash" in any case never fires the event, so a
    // splash screen shown on return is skipped.
    if (activityName.lowercase().contains(FeaturesActivitySplash))
      return false
    // Compares only the simple name after the last dot, so AdActivity in any package is excluded,
    // whether it is resuming now or was the last one stopped.
    if (activityName.substringAfterLast('.') == "AdActivity")
      return false
    if (sRecentlyStopActivityName.substringAfterLast('.') == "AdActivity")
      return false
    return true
  }

  private fun performHotStartEvent(activity: Activity) {
    if (isHotStartHost(activity)) {
      AdLog.i(TAG, "[State] [HotStart]")
      for (hotStartListener in sHotStartListeners) {
        hotStartListener.onHotStart(activity)
      }
    }
  }

  fun addHotStartListener(listener: IHotStartListener) {
    // Duplicates are ignored, so each listener is notified at most once per event.
    if (!sHotStartListeners.contains(listener))
      sHotStartListeners.add(listener)
  }

  fun init(app: Application) {
    // Registering twice would double every callback and skew the started-activity count.
    if (sInitialized.compareAndSet(false, true))
      app.registerActivityLifecycleCallbacks(this)
  }

  /**
   * Application is enter background
   */
  fun isApplicationRunningOnBackground() = sIsEnterBackground

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    sCreatedActivities.add(activity)
    // Never cleared, so after any home activity is created, every later foreground return can fire
    // a hot start.
    if (isHomeActivity(getActivityName(activity))) sIsEnterHome = true
    if (isHomeActivityRecentlyStop()) sIsHotStart = true
  }

  override fun onActivityDestroyed(activity: Activity) {
    sCreatedActivities.remove(activity)
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
    // For example, stopping the only activity moves the count from 1 to 0 (background), and
    // starting it again moves it from 0 to 1 (foreground).
    sStartedActivityCount += 1
    // The first launch never fires, because sIsEnterBackground starts false; only a return after a
    // recorded background transition does.
    if (sStartedActivityCount == 1 && sIsEnterBackground) {
      // 应用进入前台
      sIsEnterBackground = false
      AdLog.i(TAG, "[State] [Foreground]")
      if (sIsEnterHome) {
        sIsHotStart = true
        performHotStartEvent(activity)
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    sStartedActivityCount -= 1
    // The test is <= 0 rather than == 0, so a negative count still means background, and the flag
    // check records the transition only once.
    if (sStartedActivityCount <= 0 && !sIsEnterBackground) {
      // 应用进入后台
      sIsEnterBackground = true
      // Remembered for the later AdActivity check in isHotStartHost.
      sRecentlyStopActivityName = getActivityName(activity)
      AdLog.i(TAG, "[State] [Background]")
    }
  }

  fun removeHotStartListener(listener: IHotStartListener) {
    sHotStartListeners.remove(listener)
  }

  interface IHotStartListener {
    fun onHotStart(activity: Activity)
  }
}
