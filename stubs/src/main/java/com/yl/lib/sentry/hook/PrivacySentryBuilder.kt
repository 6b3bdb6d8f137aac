// Stand-in for PrivacySentry's builder (see PrivacySentry.kt): keeps the values it is given.
package com.yl.lib.sentry.hook

class PrivacySentryBuilder {
    var resultFileName: String? = null
        private set
    var syncDebug = false
        private set
    var enableFileResult = false
        private set
    var watchTime = 0L
        private set
    var resultCallBack: PrivacyResultCallBack? = null
        private set

    fun configResultFileName(name: String) = apply { resultFileName = name }
    fun syncDebug(debug: Boolean) = apply { syncDebug = debug }
    fun enableFileResult(enable: Boolean) = apply { enableFileResult = enable }
    fun configWatchTime(time: Long) = apply { watchTime = time }
    fun configResultCallBack(callBack: PrivacyResultCallBack) = apply { resultCallBack = callBack }
}
