/*
 * Wraps a buy-attribution tracker singleton. It starts the tracker once the user agreement is
 * accepted, receives attributed user info through a listener, stores that info as JSON in
 * StoreUtils and in memory, and publishes it through a replaying shared flow and a LiveData pair.
 * Data goes from the tracker's onBuyInfo callback into saveUserInfo and then mInitStateFlow, so
 * waitForBuyInfo and getBuyUserInfo resume once the first result arrives. onUserAgreementAccepted
 * has to run before any wait, because it records the time that reported durations are measured
 * from and it starts the tracker. Query helpers such as isOrganic and isAdUser read only the
 * in-memory mUserInfo and the timeout flag.
 */
package com.cs.bd.business.buyChannel

import android.app.Application
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceInfo
import app.statistics.EventUploader
import app.statistics.StatisticsHelper
import tracker.TrackerOptions
import com.cs.bd.business.deeplink.DeepLinkApi
import com.cs.bd.business.ecpm.AdEcpmManager
import com.cs.bd.business.ecpm.core.AdEcpmActiveUserCallback
import com.cs.bd.business.statistic.Art104
import com.cs.bd.buytracker.BuyInfoListener
import com.cs.bd.buytracker.BuyTracker
import com.cs.bd.buytracker.BuyTrackerConfig
import com.cs.bd.buytracker.BuyTrackerImpl
import com.cs.bd.buytracker.LastUserInfoCallback
import com.cs.bd.buytracker.data.http.model.audit.AuditInfo
import com.cs.bd.buytracker.data.http.model.vrf.Event
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo
import com.cs.bd.common.app.AppConfig
import com.cs.bd.flavors.configs.ConfigBuyTracker
import com.cs.bd.framework.utils.DeviceInfoUtils
import com.cs.bd.framework.utils.LogUtils
import com.cs.bd.framework.utils.StoreUtils
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object BuySdkHelper {

    /**
     * Groups the calls that go straight to the tracker, plus the listener wiring that feeds the
     * outer object's shared state.
     */
    object Api {

        /**
         * Taken once from the implementation's singleton holder, so every method here talks to the
         * same instance that initBuyTracker configures.
         */
        private val mBuyTracker: BuyTracker = BuyTrackerImpl.SingletonHolder.instance

        fun activateUser() {
            LogUtils.i(TAG, "[Activate] 激活用户")
            mBuyTracker.activateUser(true)
        }

        fun fetchLastUserInfo(listener: LastUserInfoCallback) {
            mBuyTracker.fetchLastUserInfo(listener)
        }

        /**
         * Builds the config from product ID, package name, channel, test-server flag and
         * credentials, then initializes the tracker. The buy-info listener is registered before
         * acceptUserAgreement is called.
         */
        fun initBuyTracker() {
            val application = AppConfig.getApplication()
            val trackerConfig = BuyTrackerConfig.Builder(
                PRODUCT_ID,
                application.packageName,
                TrackerOptions(5)
            )
                .setChannel(CHANNEL)
                .setMLTestServer(AppConfig.isMLTestServer())
                .setCredentials(BuyTrackerConfig.Credentials(PRODUCT_KEY, ACCESS_KEY))
                .build()

            LogUtils.i(TAG, "[Init] 初始化")
            LogUtils.i(TAG, "[Init] - ProductID : $PRODUCT_ID")
            LogUtils.i(TAG, "[Init] - Channel   : $CHANNEL")
            LogUtils.i(TAG, "[Init] - TestServer: ${AppConfig.isMLTestServer()}")
            mBuyTracker.init(application, trackerConfig)

            //监听更新买量信息
            mBuyTracker.addBuyInfoListener(object : BuyInfoListener {

                // Order matters here. saveUserInfo updates the cache and mUserInfo before the flow
                // emits, so code resumed through mInitStateFlow already sees the new info through
                // getBuyChannelBean. With DROP_OLDEST, tryEmit never suspends and always succeeds.
                override fun onBuyInfo(userInfo: UserInfo) {
                    LogUtils.i(TAG, "[Update] --onBuyInfo-- 买量更新: $userInfo")
                    saveUserInfo(userInfo)
                    //-----通知-----
                    mInitStateFlow.tryEmit(userInfo)
                    uploadStatisticAfBackTest(userInfo.isOrganic)
                    uploadStatistic104CamDistribution(userInfo.isOrganic)
                    // Hands the decision of when to activate to AdEcpmManager, which is given a
                    // callback that routes back to Api.
                    startUserActivated()
                    //-----DeepLink-----
                    DeepLinkApi.onBuyChannelUpdate(application, userInfo.campaign)
                }

                override fun onAuditInfo(auditInfo: AuditInfo?) {
                    LogUtils.i(TAG, "[Update] --onAuditInfo-- 买量更新: $auditInfo")
                }
            })

            //同意用户协议
            LogUtils.i(TAG, "[Init] 同意用户协议")
            mBuyTracker.acceptUserAgreement()
        }

        fun isUserActivated(): Boolean {
            return mBuyTracker.isUserActivated()
        }

        /**
         * Builds an event carrying only its code and sends it as a broadcast through EventUploader
         * with the tracker's context, rather than through a tracker method.
         */
        fun trackDelayedEvent(eventCode: String) {
            LogUtils.i(TAG, "[Event] 上传事件: Event[$eventCode]")
            val event = Event.Builder(eventCode)
                .build()

            EventUploader.sendInsertBroadcast(mBuyTracker.context, event, true)
        }

        /**
         * Fetches the last user info and posts the outcome to mRemoteBuyChannelData as a pair of
         * (success, campaign). isHotStart is only logged.
         */
        fun updateBuyTracker(isHotStart: Boolean) {
            LogUtils.i(TAG, "[Update] 更新买量信息: 热启动[$isHotStart]")
            fetchLastUserInfo(object : LastUserInfoCallback {
                override fun onLastUserInfoFetched(userInfo: UserInfo?) {
                    LogUtils.i(TAG, "[Update] --onLastUserInfoFetched-- 更新成功: $userInfo")
                    // Only non-organic info, meaning userFrom not -1, 0 or 8, replaces the stored
                    // info and is reported. Null or organic info falls back to the campaign
                    // already held, which may be empty.
                    val campaign = if (userInfo != null && !isOrganic(userInfo.userFrom)) {
                        saveUserInfo(userInfo)
                        uploadStatistic45(userInfo)
                        userInfo.campaign
                    } else {
                        getBuyChannelCampaign()
                    }
                    // LiveData.setValue must run on the main thread, so this callback has to be
                    // delivered there.
                    mRemoteBuyChannelData.value = Pair(true, campaign)
                }

                override fun onLastUserInfoFetchFailed(
                    status: Int,
                    msg: String
                ) {
                    LogUtils.e(
                        TAG,
                        "[Update] --onLastUserInfoFetchFailed-- 更新失败: $status - $msg"
                    )
                    // A failed fetch still publishes the currently stored campaign, flagged false.
                    mRemoteBuyChannelData.value = Pair(false, getBuyChannelCampaign())
                }
            })
        }

        /**
         * Writes the cache before the in-memory copy, so a later cold start can read the info back
         * through getBuyUserInfoFromCache.
         */
        internal fun saveUserInfo(userInfo: UserInfo) {
            saveBuyUserInfoToCache(userInfo)
            mUserInfo = userInfo
        }

        internal fun startUserActivated() {
            AdEcpmManager.startActiveUser(object : AdEcpmActiveUserCallback {
                override fun isUserActivated(): Boolean {
                    return Api.isUserActivated()
                }

                override fun startUserActive() {
                    Api.activateUser()
                }
            })
        }
    }

    private const val PRODUCT_ID = 0
    /**
     * Parsed from the app channel string, and a non-numeric value becomes -1. For example, "200"
     * gives 200 and "abc" gives -1.
     */
    private val CHANNEL = AppConfig.getChannel().toIntOrNull() ?: -1
    private const val PRODUCT_KEY = "YOUR_PRODUCT_KEY"
    private const val ACCESS_KEY = "YOUR_ACCESS_KEY"
    private const val KEY_BUY_CHANNEL_INFO = "key_buy_channel_info"
    private const val EVENT_ON_BUY_CALLBACK = "event_on_buy_callback"
    private const val TAG = "BuyChannelHelper"

    /**
     * Stays zero until onUserAgreementAccepted runs, so any duration computed before that is
     * measured from the epoch.
     */
    private var timestampUserAgreementAccepted = 0L
    /**
     * In-memory info read by every query helper. It is set by saveUserInfo and also by cache
     * reads.
     */
    private var mUserInfo: UserInfo? = null
    /**
     * replay = 1 lets a collector that calls first() after the emission still receive the latest
     * info at once.
     */
    internal val mInitStateFlow = MutableSharedFlow<UserInfo>(
        replay = 1,//在有限缓冲区内容，如果超过缓存队列，那么新来的数据就会自动删除旧数据
        extraBufferCapacity = 1,//除了replay这部分缓存，允许的缓存，对于超过replay+extraBufferCapacity部分的缓存需要分情况
        onBufferOverflow = BufferOverflow.DROP_OLDEST//replay+extraBufferCapacity超出的部分，如果是BufferOverflow.DROP_OLDEST，则删除旧数据，BufferOverflow.SUSPEND,则发送方stop
    )

    /**
     * Set when waitForBuyInfo times out and never cleared in this object. From then on, isOrganic
     * returns false whatever info is stored.
     */
    private var mIsTimeOut = false

    fun init(app: Application) {
        BuySdkCoreProcess.init()
    }

    /**
     * Runs the timestamp, the core-process notification and tracker setup on the main thread. It
     * runs them directly if already on that thread; otherwise it launches them on
     * Dispatchers.Main, and they then run after this call returns.
     */
    fun onUserAgreementAccepted() {
        val initLogic = {
            timestampUserAgreementAccepted = Calendar.getInstance().timeInMillis
            BuySdkCoreProcess.onUserAgreementAccepted()
            Api.initBuyTracker()
        }
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            initLogic.invoke()
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                initLogic.invoke()
            }
        }
    }

    /**
     * Holds (fetch succeeded, campaign), written by updateBuyTracker and exposed read-only through
     * getRemoteBuyChannelData.
     */
    internal val mRemoteBuyChannelData = MutableLiveData<Pair<Boolean, String?>>()
    fun getRemoteBuyChannelData(): LiveData<Pair<Boolean, String?>> = mRemoteBuyChannelData

    /*------- 买量地址获取相关 -------*/
    /** 是否是渠道包，只要渠道存在于强制买量渠道列表中，就认为是渠道包 */
    fun isChannelPackage(): Boolean {
        return ConfigBuyTracker.forceBuyUserChannel.contains(CHANNEL)
    }

    /**
     * Returns false for organic users. Otherwise it checks whether the stored channel, lower-cased
     * with the default locale, contains "baidu": "Baidu_Feed" gives true, and a null or empty
     * channel gives false.
     */
    fun isBaiduUser(): Boolean {
        if (isOrganic()) {
            return false
        }
        val userInfo = getBuyChannelBean()
        val value = userInfo?.channel
        return if (!value.isNullOrEmpty()) {
            val lowercase = try {
                value.lowercase(Locale.getDefault())
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            lowercase.contains("baidu")
        } else {
            false
        }
    }

    /**
     * 是否是广告用户
     * true：广告用户
     * false：自然用户
     */
    fun isAdUser(): Boolean {
        //自然用户，不是广告用户
        if (isOrganic()) {
            return false
        }
        val campaign = getBuyChannelCampaign()
        // An empty or "undefined" campaign falls back to the baidu channel check.
        if (isUselessCampaign(campaign)) {
            return isBaiduUser()
        }
        try {
            val campaignLowerCase = campaign.lowercase(Locale.getDefault()).trim()
            var isAdUser = false
            // The trimmed, lower-cased campaign is split on underscores, and the code looks for a
            // token exactly equal to "ad". "x_ad_01" matches, but "x_ads_01" and "adx" do not.
            val split = campaignLowerCase
                .split("_")
                .dropLastWhile { it.isEmpty() }
            for (value in split) {
                if (TextUtils.equals(value, "ad")) {
                    isAdUser = true
                    break
                }
            }
            return isAdUser
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 是否应该使用默认深度时的渠道数据
     */
    fun useDefaultCampaign(): Boolean {
        return !isOrganic() && isBaiduUser()
    }

    /**
     * Treats null, empty and the literal "undefined" alike as having no usable campaign.
     */
    fun isUselessCampaign(value: String?): Boolean {
        return value.isNullOrEmpty()
                || "undefined" == value
    }

    /**
     * 是否是自然用户：
     * 区分调试模式
     *
     */
    fun isOrganic(): Boolean {
        // Buy-user testing mode or an earlier wait timeout forces a non-organic result. Otherwise,
        // missing info counts as organic.
        return if (AppConfig.isBuyUserTesting() || mIsTimeOut) {
            false
        } else {
            isSdkOrganic()
        }
    }

    fun isSdkOrganic(): Boolean {
        val userInfo = getBuyChannelBean()
        return (userInfo == null || userInfo.isOrganic)
    }

    /**
     * Classifies by the raw userFrom code, treating -1, 0 and 8 as organic. updateBuyTracker uses
     * this code rather than the info's own isOrganic flag.
     */
    fun isOrganic(userFrom: Int): Boolean {
        return userFrom == -1 || userFrom == 0 || userFrom == 8
    }

    fun getBuyChannel(): String {
        val buyChannelBean = getBuyChannelBean()
        return buyChannelBean?.channel ?: ""
    }

    fun getBuyChannelCampaign(): String {
        val buyChannelBean = getBuyChannelBean()
        // Returns "" when the info is missing or the campaign is null, empty or "undefined", so
        // callers never receive the "undefined" marker.
        return (buyChannelBean?.campaign)?.takeIf { !isUselessCampaign(it) } ?: ""
    }

    fun getBuyChannelBean(): UserInfo? {
        return mUserInfo
    }

    /**
     * Suspends until the flow holds a value or timeoutMillis runs out. On success, it reports the
     * seconds elapsed since agreement acceptance. A timeout of 5000 is reported as "5.0" seconds
     * with organic and failure flags, sets mIsTimeOut and returns null.
     */
    suspend fun waitForBuyInfo(timeoutMillis: Long): UserInfo? {
        return try {
            LogUtils.i(TAG, "[Wait] 开始等待买量信息")
            val userInfo = withTimeout(timeoutMillis) {
                getBuyUserInfoFromBuySdk()
            }
            val duration = (Calendar.getInstance().timeInMillis - timestampUserAgreementAccepted) / 1000F
            LogUtils.i(TAG, "[Wait] 买量信息获取成功: 耗时[$duration]")
            uploadStatistic104AfBack(duration, userInfo.isOrganic, true)
            userInfo
        } catch (e: TimeoutCancellationException) {
            LogUtils.e(
                TAG,
                "[Wait] 买量信息获取超时: 耗时[${timeoutMillis / 1000F}]"
            )
            uploadStatistic104AfBack(timeoutMillis / 1000F, true, false)
            mIsTimeOut = true
            null
        } catch (e: Exception) {
            // The caller's own cancellation is passed on, not turned into null.
            if (e is CancellationException) throw e
            val duration = (Calendar.getInstance().timeInMillis - timestampUserAgreementAccepted) / 1000F
            LogUtils.e(
                TAG,
                "[Wait] 买量信息获取异常: 耗时[$duration] 错误[${e.message}]"
            )
            null
        }
    }

    /**
     * Prefers the cached JSON, which also refreshes mUserInfo. It suspends on the flow only when
     * the cache is empty or fails to parse.
     */
    internal suspend fun getBuyUserInfo(): UserInfo {
        //缓存 >> Flow
        return getBuyUserInfoFromCache() ?: getBuyUserInfoFromBuySdk()
    }

    /**
     * 从买量SDK获取UserInfo
     * 监听 mInitStateFlow ，取出第一个结果
     * @return 非空用户信息
     */
    private suspend fun getBuyUserInfoFromBuySdk(): UserInfo {
        // Returns the replayed value at once if one exists; otherwise it suspends until onBuyInfo
        // emits.
        return mInitStateFlow.first()
    }

    /**
     * 尝试从缓存中获取UserInfo
     * @return 可空的用户信息
     */
    private fun getBuyUserInfoFromCache(): UserInfo? {
        val cache = StoreUtils.getString(KEY_BUY_CHANNEL_INFO, "")
        if (cache.isEmpty()) {
            LogUtils.i(TAG, "[Cache] 缓存为空")
            return null
        }
        return try {
            val userInfo = Gson().fromJson(cache, UserInfo::class.java)
            LogUtils.i(TAG, "[Cache] 从缓存中获取成功: $userInfo")
            userInfo
        } catch (e: Exception) {
            LogUtils.e(TAG, "[Cache] 从缓存中获取失败: ${e.message}")
            null
        }.apply {
            mUserInfo = this
        }
    }

    private fun saveBuyUserInfoToCache(userInfo: UserInfo) {
        // Stored as the info's own JSON, which getBuyUserInfoFromCache reads back with Gson.
        StoreUtils.put(KEY_BUY_CHANNEL_INFO, userInfo.toJson())
    }

    /**
     * Returns true when the running versionCode is above the first installed version: 12 against
     * 10 gives true, and an equal version gives false.
     */
    fun isUpgrade(): Boolean {
        val appContext = AppConfig.getApplication()
        val versionCode: Int = DeviceInfo.getVersionCode(appContext)
        return versionCode > AppConfig.getFirstInstallVersion()
    }

    /**
     * Truncates the duration to two decimals: 3.4567 becomes 345.67, then 345, then "3.45". The
     * last field is "1" for organic success, "2" for non-organic success and "3" for a failure.
     */
    private fun uploadStatistic104AfBack(duration: Float, isOrganic: Boolean, isSuccess: Boolean) {
        val durationInt =
            (duration * 100).toInt() //截断到两位小数
        val durationStatistic = (durationInt / 100f).toString()
        val orgAsStr = if (isOrganic) "1" else "2"
        val isSuccessToGetUserInfoStr = if (isSuccess) "1" else "2"
        val receiveBuyUserInfoStr = if (isSuccess) {
            if (isOrganic) "1" else "2"
        } else {
            "3"
        }
        Art104.post104(
            "af_back",
            durationStatistic,
            orgAsStr,
            isSuccessToGetUserInfoStr,
            receiveBuyUserInfoStr
        )
    }

    /**
     * Reports "1" for organic and "2" for non-organic each time buy info arrives.
     */
    internal fun uploadStatistic104CamDistribution(isOrganic: Boolean) {
        val organicStat = if (isOrganic) "1" else "2"
        Art104.post104("cam_distribution", organicStat);
    }

    internal fun uploadStatistic45(userInfo: UserInfo?) {
        StatisticsHelper.fetchOaidAndUpload(AppConfig.getApplication(), userInfo, false)
    }

    /**
     * Measures the time from agreement acceptance to this buy-info callback, truncated to two
     * decimals as in uploadStatistic104AfBack. It also posts the Android ID and the OAID in fixed
     * argument positions, with nulls between them.
     */
    internal fun uploadStatisticAfBackTest(isOrganic: Boolean) {
        val duration =
            (Calendar.getInstance().getTimeInMillis() - timestampUserAgreementAccepted).toFloat() / 1000f
        val organicStat = if (isOrganic) "1" else "2"
        val androidId = DeviceInfoUtils.getAndroidID(AppConfig.getApplication())
        val oaid = com.cs.statistic.IdManager.getInstance().doGetOAID()
        Art104.post104(
            "af_back_test",
            (((duration * 100).toInt()) / 100f).toString(),
            organicStat,
            null,
            androidId,
            null,
            null,
            null,
            oaid
        )
    }

    /**
     * Branches are checked in order, so a campaign containing both "YYF01" and "YYF03" returns 1.
     * An empty campaign, or one with no match, returns 0.
     */
    fun getCampaignType(): Int {
        return when {
            getBuyChannelCampaign().contains("YYF01") -> {
                1
            }

            getBuyChannelCampaign().contains("YYF03") -> {
                2
            }

            getBuyChannelCampaign().contains("YYF06") -> {
                3
            }

            else -> {
                0
            }
        }
    }

    /**
     * Returns the stored info's raw userFrom, or -1 when no info is held. -1 is a code
     * isOrganic(Int) counts as organic.
     */
    fun getBuyChannelType(): Int {
        return getBuyChannelBean()?.userFrom ?: -1
    }
}
