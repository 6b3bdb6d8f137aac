/*
 * Application subclass that turns on router debug mode before the base context is attached and
 * starts the privacy sentry straight after it. Results go under the file name "modular_privacy"
 * with file output and sync debugging off, and the result callback does nothing.
 */
package com.cs.bd.modular

import android.content.Context
import appbase.BaseApplication
import com.therouter.TheRouter
import com.yl.lib.sentry.hook.PrivacyResultCallBack
import com.yl.lib.sentry.hook.PrivacySentry
import com.yl.lib.sentry.hook.PrivacySentryBuilder

class MyApp : BaseApplication() {
    private fun initPrivacySentry() {
        val builder = PrivacySentryBuilder()
            .configResultFileName("modular_privacy")
            //是否同步检测方案
            .syncDebug(false)
            //是否启用文件打印
            .enableFileResult(false)
            //状态更新时间
            .configWatchTime((30 * 60 * 1000L))
            .configResultCallBack(object : PrivacyResultCallBack {
                override fun onResultCallBack(filePath: String) {

                }
            })
        PrivacySentry.Privacy.init(this, builder)
    }

    override fun attachBaseContext(base: Context?) {
        // Set before super, so the flag is already in place while the base class attaches.
        TheRouter.isDebug = true
        super.attachBaseContext(base)
        initPrivacySentry()
    }
}
