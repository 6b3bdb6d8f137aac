package app.ads.check

import android.content.Context
import com.cs.bd.business.ad.core.AdCoreSetting

/**
 * Compliance is compared with == true, so a null value counts as not agreed.
 */
object AdChecker {
    /**
     * Web pages may show ads (of any [adType]) once the ad module is enabled and the user has
     * agreed.
     */
    @JvmStatic
    fun isAdEnabledForWeb(adType: Int, context: Context): Boolean =
        AdCoreSetting.ability.isEnable && AdCoreSetting.complianceObservable.value == true
}
