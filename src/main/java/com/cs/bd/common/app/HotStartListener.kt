/*
 * AppLifecycleManager calls these on every background entry and on every return to the foreground
 * after one.
 */
package com.cs.bd.common.app

/**
 * 前后台切换监听，回到前台即热启动
 */
interface HotStartListener {
    fun onEnterBackground()
    fun onEnterForeground()
}
