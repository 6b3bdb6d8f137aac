/*
 * Helpers for the attribution statistic. fetchOaidAndUpload starts an asynchronous OAID lookup
 * whose OaidRetrievedHandler builds and uploads record 45. getCountryCode supplies the status
 * field that ends that record. UploadParams holds the values collected for it.
 */
package app.statistics;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.common.BaseStatistic;

import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;
import com.cs.statistic.IdManager;

import java.util.Locale;

public final class StatisticsHelper extends BaseStatistic {

    /**
     * Returns at once; the record is built later, when IdManager calls the handler with the OAID.
     * The context, UserInfo and flag are captured in the handler.
     */
    public static void fetchOaidAndUpload(final Context context, UserInfo userInfo, final boolean sendDeviceId) {
        IdManager manager = IdManager.getInstance();
        OaidRetrievedHandler callback = new OaidRetrievedHandler(context, userInfo, sendDeviceId);
        manager.getOAID(callback);
    }

    // Returns "0" when the SIM country can be read, "-1" otherwise.
    public static String getCountryCode(Context context) {
        String countryCode = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Any Throwable here, including a null ISO string, is caught and leads to "-1".
                // "0" comes only from a non-null TelephonyManager with a readable ISO.
                tm.getSimCountryIso().toUpperCase();
                return "0";
            }
        } catch (Throwable th) {
        }
        if (TextUtils.isEmpty(countryCode)) {
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            country.toUpperCase();
        }
        return "-1";
    }

    /**
     * Data (table) upload parameters
     */
    public static final class UploadParams {
        public String productId;
        public String reserved;
        public String accountId;
        public String userId;
        public String packageName;
        public String campaign;
        public String utmParams;
        public String userFrom;
        public String deviceType;
        public String oaid;

        /**
         * Unlike the other fields, clientId is an int; it is appended as a number and also used as
         * the upload id.
         */
        public int clientId;
        public String vendingVersion;
        public String userInfoJson;
    }

}
