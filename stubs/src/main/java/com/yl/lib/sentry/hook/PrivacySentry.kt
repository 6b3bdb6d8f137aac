// Stand-in for PrivacySentry (com.yl.lib.sentry.hook), which no served registry has: only the members
// the app calls. It keeps whether the privacy prompt was shown.
package com.yl.lib.sentry.hook

import android.app.Application

class PrivacySentry {
    object Privacy {
        var isPrivacyShow = false
            private set

        /**
         * This does nothing here; the real init sets up privacy monitoring.
         */
        fun init(application: Application, builder: PrivacySentryBuilder) {}

        fun updatePrivacyShow() {
            isPrivacyShow = true
        }
    }
}
