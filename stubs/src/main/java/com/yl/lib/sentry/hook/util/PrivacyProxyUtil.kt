// Stand-in for PrivacySentry's PrivacyProxyUtil (see ../PrivacySentry.kt): the file printer that
// privacy-relevant calls are told to; the app turns file results off, so it prints nothing.
package com.yl.lib.sentry.hook.util

class PrivacyProxyUtil {
    object Util {
        fun doFilePrinter(funName: String, methodDocumentDesc: String) {}
    }
}
