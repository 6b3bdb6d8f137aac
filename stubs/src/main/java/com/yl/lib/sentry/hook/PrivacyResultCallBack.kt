// Stand-in for PrivacySentry's result callback (see PrivacySentry.kt).
package com.yl.lib.sentry.hook

interface PrivacyResultCallBack {
    fun onResultCallBack(filePath: String)
}
