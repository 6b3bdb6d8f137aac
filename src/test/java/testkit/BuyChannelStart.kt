package testkit

import android.app.Application
import android.provider.Settings
import app.db.DaoManager
import com.cs.bd.business.buyChannel.BuySdkHelper
import com.cs.bd.buytracker.BuyTrackerImpl

/**
 * What a new process of [app] holds before consent: the common and framework start tasks run for
 * it, no tracker state, no buy info, no open event DB. The device's android id is "dev-1".
 */
fun coldStart(app: Application) {
    com.cs.bd.common.app.initBeforeUserAgreement(app)
    com.cs.bd.framework.ext.initBeforeUserAgreement(app)
    // This gives a fixed android id, so the start always sees "dev-1".
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
    // This clears the tracker singleton's context and listeners, as a new process would have none.
    BuyTrackerImpl.SingletonHolder.instance.context = null
    BuyTrackerImpl.SingletonHolder.instance.listeners.clear()
    // This drops the open event DB, so the next use opens it again.
    DaoManager.instance = null
    BuySdkHelper.mInitStateFlow.resetReplayCache()
    BuySdkHelper.mRemoteBuyChannelData.value = null
    for (name in listOf("mUserInfo", "mIsTimeOut")) {
        // These fields are private and static (set is given a null receiver). mIsTimeOut goes back
        // to false and mUserInfo to null.
        BuySdkHelper::class.java.getDeclaredField(name).apply { isAccessible = true }
            .set(null, if (name == "mIsTimeOut") false else null)
    }
}
