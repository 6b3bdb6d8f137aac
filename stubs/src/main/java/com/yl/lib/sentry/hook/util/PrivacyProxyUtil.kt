// Stand-in for PrivacySentry's PrivacyProxyUtil (see ../PrivacySentry.kt): the file printer keeps
// each privacy-relevant call it is told of.
package com.yl.lib.sentry.hook.util

class PrivacyProxyUtil {
    object Util {
        val printed = mutableListOf<Pair<String, String>>()

        fun doFilePrinter(funName: String, methodDocumentDesc: String) {
            synchronized(printed) { printed.add(funName to methodDocumentDesc) }
        }
    }
}
