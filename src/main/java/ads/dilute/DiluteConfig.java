/*
 * Turns a JSON object into a list of DilutePosition entries, taken from the conf_list array of the
 * first element of "cfgs", and keeps the whole object's JSON text for toString. Each
 * DilutePosition holds its configured values, which never change, plus runtime fields
 * (refreshTime, diluteTime, adid) that DiluteTask fills in from storage.
 */
package ads.dilute;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiluteConfig {
    public final ArrayList<DilutePosition> positions;
    public final String json;

    public DiluteConfig(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        jsonObject.optString("filter_id");
        jsonObject.optString("abtest_id");
        this.positions = new ArrayList<>();
        JSONArray confList = null;
        try {
            // If "cfgs", its first element or "conf_list" is missing, confList stays null, so the
            // length call below throws a NullPointerException out of the constructor. DiluteTask's
            // catch handles it like any other parse error.
            JSONArray fromConfig = jsonObject.getJSONArray("cfgs");
            JSONObject cfg = fromConfig.getJSONObject(0);
            confList = cfg.getJSONArray("conf_list");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int i = 0;
        confList.toString();
        int length = confList.length();
        while (i < length) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            JSONObject optJSONObject = confList.optJSONObject(i);
            if (optJSONObject != null) {
                // Missing keys become 0 for ints and longs and "" for strings, except
                // gaid_request_toplimit, which defaults to 99999 and is stored as controlCount.
                // For example, {"dilute_position":3} gives position 3, zero people and
                // controlCount 99999.
                this.positions.add(new DilutePosition(
                    optJSONObject.optInt("dilute_position"),
                    optJSONObject.optInt("dilute_num_people"),
                    optJSONObject.optLong("not_request_interval"),
                    optJSONObject.optString("refresh_flag"),
                    optJSONObject.optInt("check_user"),
                    optJSONObject.optLong("video_not_request_interval"),
                    optJSONObject.optString("video_adgroup_id"),
                    optJSONObject.optInt("gaid_request_toplimit", 99999)));
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        return this.json == null ? "" : this.json;
    }

    public static final class DilutePosition {
        public final int dilutePosition;
        public final int diluteNumPeople;
        public final long notRequestInterval;
        public final String refreshFlag;
        public final int checkUser;
        public final long videoNotRequestInterval;
        public final String videoGroupId;
        public final int controlCount;
        /**
         * These three fields are not read from JSON. They start as 0, 0 and null until
         * DiluteTask.choosePosition copies them from a stored row.
         */
        public long refreshTime;
        public long diluteTime;
        public String adid;

        public DilutePosition(int dilutePosition, int diluteNumPeople, long notRequestInterval, String refreshFlag, int checkUser, long videoNotRequestInterval, String videoGroupId, int controlCount) {
            this.dilutePosition = dilutePosition;
            this.diluteNumPeople = diluteNumPeople;
            this.notRequestInterval = notRequestInterval;
            this.refreshFlag = refreshFlag;
            this.checkUser = checkUser;
            this.videoNotRequestInterval = videoNotRequestInterval;
            this.videoGroupId = videoGroupId;
            this.controlCount = controlCount;
        }

        @Override
        public final String toString() {
            // Builds JSON-style text by hand. mCfg_tb_id and mCfg_id are always the literal
            // "null", a null adid prints as null inside quotes, and controlCount is written as a
            // quoted string, unlike the other numbers.
            return "{" + "\"mCfg_tb_id\":" + "\"" + "null" + "\"" + "," + "\"mCfg_id\":" + "\"" + "null" + "\"" + "," + "\"mDilutePosition\":" + this.dilutePosition + "," + "\"mDiluteNumPeople\":" + this.diluteNumPeople + "," + "\"mNotRequestInterval\":" + this.notRequestInterval + "," + "\"mRefreshFlag\":" + "\"" + this.refreshFlag + "\"" + "," + "\"mCheckUser\":" + this.checkUser + "," + "\"refreshTime\":" + this.refreshTime + "," + "\"diluteTime\":" + this.diluteTime + "," + "\"adid\":" + "\"" + this.adid + "\"" + "," + "\"mVideoNotRequestInterval\":" + this.videoNotRequestInterval + "," + "\"mVideoGroupId\":" + "\"" + this.videoGroupId + "\"" + "," + "\"mControlCount\":" + "\"" + this.controlCount + "\"" + "}";
        }
    }
}
