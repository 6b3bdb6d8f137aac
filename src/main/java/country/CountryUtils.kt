/*
 * Works out an uppercase country code from the telephony service, falling back to the default
 * locale.
 */
package country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {

    /**
     * 国家码（大写 ISO 3166，如 "CN"）：先取 SIM 卡，再取网络，最后取系统语言设置。
     */
    @JvmStatic
    fun getCountry(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Empty values fall through to the next source, e.g. no SIM but a network code of "us"
        // gives "US"; the locale's country can itself be empty.
        val country = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        // Locale.US keeps the uppercasing independent of the device language.
        return country.uppercase(Locale.US)
    }
}
