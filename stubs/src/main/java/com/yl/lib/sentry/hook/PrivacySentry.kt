// Stand-in for PrivacySentry (com.yl.lib.sentry.hook), which no served registry has: only the members
// the app calls. It keeps the builder it was started with and whether the privacy prompt was shown.
package com.yl.lib.sentry.hook

import android.app.Application

class PrivacySentry {
    object Privacy {
        var application: Application? = null
            private set
        var builder: PrivacySentryBuilder? = null
            private set
        var isPrivacyShow = false
            private set

        fun init(application: Application, builder: PrivacySentryBuilder) {
            this.application = application
            this.builder = builder
        }

        fun updatePrivacyShow() {
            isPrivacyShow = true
        }
    }
}
