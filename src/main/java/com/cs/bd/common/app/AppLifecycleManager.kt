/*
 * Counts cold starts in SharedPreferences and tracks foreground and background by counting started
 * activities. init runs once per process: it raises the stored launch count and registers the
 * activity callbacks. Listeners can be added at any time. The background flag turns true only
 * after the last started activity stops without a configuration change. A later start then tells
 * every listener that the app came back to the foreground.
 */
package com.cs.bd.common.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用生命周期：冷启动次数（持久化）以及由Activity生命周期判断的前后台切换
 */
object AppLifecycleManager {
    private const val PREFS_NAME = "app_lifecycle"
    private const val KEY_LAUNCH_COUNT = "app_launch_count"

    /**
     * Copy-on-write lets a listener be added while forEach runs over the list, with no
     * ConcurrentModificationException.
     */
    private val hotStartListeners = CopyOnWriteArrayList<HotStartListener>()
    private var startedActivityCount = 0
    private var isInBackground = false

    /** 本次冷启动是第几次启动，首次冷启动为1 */
    var appLaunchCount: Int = 0
        private set

    /** 每次进程启动（冷启动）时由 common_init 调用一次 */
    internal fun init(application: Application) {
        startedActivityCount = 0
        isInBackground = false
        val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The stored count plus one: the first launch reads the default 0 and stores 1, and the
        // fifth launch stores 5.
        appLaunchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1
        prefs.edit().putInt(KEY_LAUNCH_COUNT, appLaunchCount).apply()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Foreground is reported only when the count goes from 0 to 1 after a real
                // background entry, so the first activity of a cold start fires nothing.
                if (++startedActivityCount == 1 && isInBackground) {
                    isInBackground = false
                    hotStartListeners.forEach { it.onEnterForeground() }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // An activity started before this registration is not counted, so never go below 0.
                startedActivityCount = maxOf(0, startedActivityCount - 1)
                // A stop during rotation or another configuration change is skipped, because the
                // recreated activity starts right after it. Without this check, a rotation would
                // report background and then foreground.
                if (startedActivityCount == 0 && !activity.isChangingConfigurations) {
                    isInBackground = true
                    hotStartListeners.forEach { it.onEnterBackground() }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Stays false before init, because appLaunchCount is still 0 then.
     */
    fun isFirstColdStart(): Boolean = appLaunchCount == 1

    fun addHotStartListener(listener: HotStartListener) {
        hotStartListeners.add(listener)
    }
}
