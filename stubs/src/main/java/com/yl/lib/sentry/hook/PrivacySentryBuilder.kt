// Stand-in for PrivacySentry's builder (see PrivacySentry.kt): takes the values the app gives it.
package com.yl.lib.sentry.hook

/**
 * Every setting is dropped here; the real builder keeps it for init.
 */
class PrivacySentryBuilder {
    fun configResultFileName(name: String) = this
    fun syncDebug(debug: Boolean) = this
    fun enableFileResult(enable: Boolean) = this
    fun configWatchTime(time: Long) = this
    fun configResultCallBack(callBack: PrivacyResultCallBack) = this
}
