/*
 * Builds one "||"-separated line from a Record and uploads it as static statistic 103 with id 670.
 * uploadTime fills a "gomo_get_time" record from a duration and a state code.
 */
package app.statistics;

import android.content.Context;

import app.ads.render.AdRenderHelper;
import app.common.BaseStatistic;
import app.config.ConfigProvider;

import com.cs.bd.commerce.util.PrefsUtil;
import com.cs.statistic.StatisticsManager;

public final class StatisticsUploader extends BaseStatistic {

    /**
     * Uploads a "gomo_get_time" record with the given value and state.
     */
    public static void uploadTime(final long uses, final int state, final Context context) {
        Record record = new Record();

        record.eventName = "gomo_get_time";
        // The value field holds uses, made into text by AdRenderHelper.concatLong with an empty
        // prefix; state goes into code.
        record.value = AdRenderHelper.concatLong("", uses);
        record.code = state;

        upload(context, record);
    }

    /**
     * Uploads a record through the 103 statistic.
     */
    public static void upload(Context context, Record data) {
        int versionCode = ConfigProvider.getConfig(context).versionCode;

        StringBuffer sb = new StringBuffer();
        // The layout is 670, value, eventName, constant 1, two empty fields, code and versionCode.
        // For example, value "250", code 0 and version 7 give
        // "670||250||gomo_get_time||1||||||0||7".
        sb.append("670||");
        sb.append(String.valueOf(data.value == null ? "" : data.value));
        sb.append("||");
        sb.append(String.valueOf(data.eventName == null ? "" : data.eventName));
        sb.append("||1");
        sb.append("||");
        sb.append("||");
        sb.append("||");
        sb.append(String.valueOf(data.code));
        sb.append("||");
        sb.append(String.valueOf(versionCode));
        // The line is trimmed by PrefsUtil before it is uploaded.
        StatisticsManager.getInstance(context).uploadStaticData(103, 670, PrefsUtil.toTrimmedString(sb), null);
        String.format("[Statistics103::upload] %s", sb.toString());
    }

    /**
     * Fields of one 103 statistic record.
     */
    public static final class Record {
        public String eventName;
        public String value;
        public int code;
    }

}
