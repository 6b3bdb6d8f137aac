/*
 * A TheRouter flow task that runs after business_init_agreed and only writes a log line, because
 * the system player needs no setup.
 */
package com.cs.bd.videoPlayer

import android.content.Context
import com.cs.bd.framework.utils.LogUtils
import com.therouter.app.flowtask.lifecycle.FlowTask

/**
 * 视频库初始化：播放用系统MediaPlayer，无需全局设置
 */
@FlowTask(dependsOn = "business_init_agreed", taskName = "init_video_lib")
fun initVideoLib(context: Context) {
    LogUtils.d("InitTAG", "initVideoLib:视频库初始化")
}
