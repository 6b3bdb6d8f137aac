/*
 * Stores whether the user accepted the agreement in its own preferences file, through AppConfig's
 * application. AppConfig.init must run first, and the answer stays false until it is accepted.
 */
package com.cs.bd.common.app

import android.content.Context

/**
 * 用户协议（隐私政策）同意状态，保存在SharedPreferences中
 */
object AppUserAgreement {
    private const val PREFS_NAME = "app_user_agreement"
    private const val KEY_ACCEPTED = "user_agreement_accepted"

    private fun prefs() = AppConfig.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun acceptUserAgreement() {
        prefs().edit().putBoolean(KEY_ACCEPTED, true).apply()
    }

    fun isUserAgreementAccepted(): Boolean = prefs().getBoolean(KEY_ACCEPTED, false)
}
