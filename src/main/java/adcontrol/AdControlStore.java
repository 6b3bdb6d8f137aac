package adcontrol;

import android.content.Context;
import android.content.SharedPreferences;

import ad.request.AdRequestConfig;
import app.ad.bean.ModuleDataItemBean;
import com.cs.bd.business.ad.common.ConstAdPlatform;

/**
 * The ad controls the config modules set (request top limit, dilute numbers, control counts per
 * position) and the last load result of each ad unit, in SharedPreferences "ad_control_store";
 * also the ad source names that the ad statistics use.
 */
public final class AdControlStore {
    /**
     * Uses the application context, so any Context reaches the same file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("ad_control_store", Context.MODE_PRIVATE);
    }

    /**
     * Request top limit; -1 reset, -2 none configured.
     */
    public static void saveCount(int count, Context context) {
        prefs(context).edit().putInt("request_top_limit", count).apply();
    }

    public static int getCount(Context context) {
        // -1 when nothing was ever saved, the same as the reset value.
        return prefs(context).getInt("request_top_limit", -1);
    }

    /**
     * Highest dilute_num_people and the position count (-1 request failed, 0 empty or bad config).
     */
    public static void saveDiluteNum(Context context, int diluteNum, int positionCount) {
        // Both values go in one apply and are stored together.
        prefs(context).edit().putInt("dilute_num", diluteNum).putInt("dilute_position_count", positionCount).apply();
    }

    /**
     * Control count of a dilute position; position -1 holds -1 (bad config) or -2 (empty config).
     */
    public static void saveControlCount(Context context, int count, int position) {
        // One key per position, so position 3 is stored under control_count_3.
        prefs(context).edit().putInt("control_count_" + position, count).apply();
    }

    /**
     * Result code of an ad unit's load (-1 failed, -2 timed out) with the time it took.
     */
    public static void reportLoadResult(Context context, String unitId, String adKey, int code, ModuleDataItemBean bean, long elapsedMs, AdRequestConfig request) {
        // Keyed by unitId only, so a later load of the same unit overwrites the earlier result.
        prefs(context).edit().putInt("load_result_" + unitId, code).putLong("load_time_" + unitId, elapsedMs).apply();
    }

    /**
     * Platform name of an ad source number; an unknown number comes back as it is.
     */
    public static String convertAdSource(int adSource) {
        // The first platform with a matching type wins. An unknown 999 gives "999".
        for (ConstAdPlatform platform : ConstAdPlatform.values()) {
            if (platform.getAdSourceType() == adSource) return platform.name();
        }
        return String.valueOf(adSource);
    }
}
