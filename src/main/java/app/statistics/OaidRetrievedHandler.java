/*
 * Once IdManager delivers the OAID, builds attribution statistic 45 from the buy-tracker UserInfo
 * given at construction. It picks a UTM string and campaign by userFrom, fills UploadParams, and
 * appends device, time, app and attribution fields into one "||"-separated line. The line is then
 * URL-decoded and uploaded through StatisticsManager. Finally, the raw UserInfo fields are also
 * passed to TA45Adapter.
 */
package app.statistics;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.config.ConfigProvider;
import app.device.DeviceInfo;
import country.CountryUtils;

import com.cs.bd.buytracker.BuyTrackerImpl;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;
import com.cs.bd.modular.plugins.PrivacyProxyResolver;
import com.cs.statistic.IdManager;
import com.cs.statistic.StatisticsManager;
import com.cs.statistic.ta.TA45Adapter;
import com.yl.lib.privacy_proxy.PrivacyTelephonyProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class OaidRetrievedHandler implements IdManager.OAIDCallback
{

    public final UserInfo userInfo;

    public final Context context;

    public final boolean sendDeviceId;

    public OaidRetrievedHandler(final Context context, final UserInfo userInfo, final boolean sendDeviceId) {
        this.userInfo = userInfo;
        this.context = context;
        this.sendDeviceId = sendDeviceId;
    }

    @Override
    public final void onOAIDRetrieved(final String oaid) {
        BuyTrackerImpl tracker = BuyTrackerImpl.SingletonHolder.instance;

        // The numeric userFrom also drives both switches below. For -1 the first switch breaks at
        // once, so the organic default below is kept.
        String userFrom = String.valueOf(userInfo.getUserFrom());
        String utm = "utm_source=google-play&utm_medium=organic";

        StringBuilder builder = new StringBuilder();
        switch (userInfo.getUserFrom()) {
            case -1:
                break;
            // For case 1, the channel is the source. For example, channel "x", campaignId 12 and
            // campaign "c" give
            // "utm_source=x&utm_medium=banner&utm_campaignId=12&utm_campaign=c&gokey_click_id=&gokey_channel=".
            case 1:
                builder.append("utm_source=");
                builder.append(userInfo.getChannel());
                builder.append("&utm_medium=banner&utm_campaignId=");
                builder.append(userInfo.getCampaignId());
                builder.append("&utm_campaign=");
                builder.append(userInfo.getCampaign());
                builder.append("&gokey_click_id=&gokey_channel=");
                utm = builder.toString();
                break;
            // Cases 2 and 3 share a fixed "fb" source and fixed gokey values; only the campaign id
            // and campaign vary.
            case 2:
            case 3:
                builder.append("utm_source=fb&utm_medium=banner&utm_campaignId=");
                builder.append(userInfo.getCampaignId());
                builder.append("&utm_campaign=");
                builder.append(userInfo.getCampaign());
                builder.append("&gokey_channel=adset_name&gokey_click_id=adgroup_name");
                utm = builder.toString();
                break;
            // Cases 4 and 6 share the "adwords" source with empty gokey values.
            case 4:
            case 6:
                builder.append("utm_source=adwords&utm_medium=banner&utm_campaignId=");
                builder.append(userInfo.getCampaignId());
                builder.append("&utm_campaign=");
                builder.append(userInfo.getCampaign());
                builder.append("&gokey_channel=&gokey_click_id=");
                utm = builder.toString();
                break;
            // Any other value, including 0 and 5, uses the channel as source and has no utm_medium
            // part.
            default:
                builder.append("utm_source=");
                builder.append(userInfo.getChannel());
                builder.append("&utm_campaignId=");
                builder.append(userInfo.getCampaignId());
                builder.append("&utm_campaign=");
                builder.append(userInfo.getCampaign());
                builder.append("&gokey_click_id=&gokey_channel=");
                utm = builder.toString();
                break;
        }

        String info = userInfo.toJson();
        String campaign;
        // Cases 4 and 6 share a UTM string but differ here: 6 gives "agency", 4 gives an empty
        // campaign, and every other value uses the UserInfo campaign.
        switch (userInfo.getUserFrom()) {
            case 6:
                campaign = "agency";
                break;
            case 4:
                campaign = "";
                break;
            default:
                campaign = userInfo.getCampaign();
                break;
        }
        StatisticsHelper.UploadParams uploadParams = new StatisticsHelper.UploadParams();
        // The same fixed product id "k001" is passed to TA45Adapter at the end.
        uploadParams.productId = "k001";
        uploadParams.utmParams = utm;
        uploadParams.userId = null;
        uploadParams.userInfoJson = info;
        uploadParams.packageName = context.getPackageName();
        // The int clientId is both a field inside the line and the id argument of
        // uploadStaticData.
        uploadParams.clientId = ConfigProvider.getConfig(context).channelId;
        String vendingVersion = "";
        // If the store package lookup fails for any reason, the exception is printed and the field
        // is left empty.
        try {
            vendingVersion = PrivacyProxyResolver.Proxy.getPackageInfo(context.getPackageManager(), "com.android.vending", 8192).versionName;
        } catch (Exception localException) {
            localException.printStackTrace();
            vendingVersion = "";
        }
        uploadParams.vendingVersion = vendingVersion;
        uploadParams.userFrom = userFrom;
        uploadParams.reserved = "";
        // A null or empty account id both become "".
        String accountId = userInfo.getAccountId();
        if (TextUtils.isEmpty(userInfo.getAccountId())) {
            accountId = "";
        }
        uploadParams.accountId = accountId;
        uploadParams.campaign = campaign;
        uploadParams.oaid = oaid;
        // The deviceType field holds the tracker's configured appId, as text.
        uploadParams.deviceType = String.valueOf(tracker.initParam.appId);

        StringBuffer buf45 = new StringBuffer();
        // Fields are appended in a fixed order, separated by "||". Every null value is written as
        // "", so the number of separators never changes.
        buf45.append("45||");
        String deviceUserId;
        // A custom user id, when set, takes precedence over the Android ID.
        if (StatisticsManager.getCustomUserId() == null) {
            deviceUserId = DeviceInfo.getAndroidId(context);
        } else {
            deviceUserId = StatisticsManager.getCustomUserId();
        }
        buf45.append((deviceUserId == null) ? "" : deviceUserId);
        buf45.append("||");
        String currentFormatTime = null;
        try {
            Date currentTime = new Date(System.currentTimeMillis());
            // The pattern gives year-month-day hour:minute:second:millisecond in GMT+8. Any
            // formatting failure leaves this field empty.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            currentFormatTime = formatter.format(currentTime);
        } catch (Exception localException) {
        }
        buf45.append((currentFormatTime == null) ? "" : currentFormatTime);
        buf45.append("||");
        buf45.append(uploadParams.clientId);
        buf45.append("||");
        buf45.append((uploadParams.utmParams == null) ? "" : uploadParams.utmParams);
        buf45.append("||");
        buf45.append((uploadParams.productId == null) ? "" : uploadParams.productId);
        // A constant "1" field sits between the product id and the device country.
        buf45.append("||1||");
        String deviceCountry = CountryUtils.getCountry(context);
        buf45.append((deviceCountry == null) ? "" : deviceCountry);
        buf45.append("||");
        buf45.append((uploadParams.deviceType == null) ? "" : uploadParams.deviceType);
        buf45.append("||");
        buf45.append(DeviceInfo.getVersionCode(context));
        buf45.append("||");
        // Own version name, read once and cached in DeviceInfo
        if (DeviceInfo.versionName == null) {
            String ownPackage = context.getPackageName();
            String appVersionName;
            if (ownPackage != null) {
                try {
                    // An exception or a missing package name caches "", which is not null, so the
                    // lookup is not tried again.
                    appVersionName = PrivacyProxyResolver.Proxy.getPackageInfo(context.getPackageManager(), ownPackage, 1024).versionName;
                } catch (Exception e) {
                    appVersionName = "";
                }
            } else {
                appVersionName = "";
            }
            DeviceInfo.versionName = appVersionName;
        }
        String currentVersionName = DeviceInfo.versionName;
        buf45.append((currentVersionName == null) ? "" : currentVersionName);
        // "||||" leaves one empty field between the version name and the user info JSON.
        buf45.append("||||");
        buf45.append((uploadParams.userInfoJson == null) ? "" : uploadParams.userInfoJson);
        buf45.append("||");
        buf45.append((uploadParams.userId == null) ? "" : uploadParams.userId);
        buf45.append("||");
        String imei;
        // The device id is read only when sendDeviceId is set. Any Throwable from the telephony
        // call gives an empty field.
        if (this.sendDeviceId) {
            try {
                imei = PrivacyTelephonyProxy.TelephonyProxy.getDeviceId((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            } catch (Throwable t) {
                imei = "";
            }
        } else {
            imei = "";
        }
        buf45.append((imei == null) ? "" : imei);
        buf45.append("||");
        String statisticsUserId = StatisticsManager.getUserId(context);
        buf45.append((statisticsUserId == null) ? "" : statisticsUserId);
        buf45.append("||");
        buf45.append((uploadParams.packageName == null) ? "" : uploadParams.packageName);
        buf45.append("||");
        buf45.append((uploadParams.campaign == null) ? "" : uploadParams.campaign);
        buf45.append("||");
        buf45.append((uploadParams.oaid == null) ? "" : uploadParams.oaid);
        buf45.append("||");
        buf45.append((uploadParams.vendingVersion == null) ? "" : uploadParams.vendingVersion);
        buf45.append("||");
        buf45.append((uploadParams.userFrom == null) ? "" : uploadParams.userFrom);
        buf45.append("||");
        buf45.append((uploadParams.reserved == null) ? "" : uploadParams.reserved);
        buf45.append("||");
        buf45.append((uploadParams.accountId == null) ? "" : uploadParams.accountId);
        buf45.append("||");
        // The last field is "0" or "-1" from getCountryCode.
        buf45.append(StatisticsHelper.getCountryCode(context));

        String decodeBuf45 = buf45.toString();
        try {
            // A '%' not followed by two hex digits is first escaped to "%25". Otherwise URLDecoder
            // would reject it as an incomplete escape. For example, "50%off" becomes "50%25off"
            // and decodes back to "50%off", while "a%20b" decodes to "a b". URLDecoder also turns
            // every '+' into a space.
            decodeBuf45 = decodeBuf45.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            decodeBuf45 = URLDecoder.decode(decodeBuf45, "utf-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        // The line is uploaded as static statistic 45 under the config channel id.
        StatisticsManager.getInstance(context).uploadStaticData(45, uploadParams.clientId, decodeBuf45, null);
        StatisticsHelper.getCountryCode(context);
        // TA45Adapter receives the raw UserInfo fields, not the decoded line.
        TA45Adapter.uploadTAData(context,
                "k001",
                userInfo.getChannel(),
                userInfo.getAccountId(),
                userInfo.getCampaignId(),
                userInfo.getCampaign(),
                userInfo.getAidName(),
                userInfo.getAid(),
                userInfo.getUserFrom());
    }

}
