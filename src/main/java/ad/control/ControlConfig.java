/*
 * Turns a config JSON object into a request limit, read from gaid_request_toplimit in the first
 * element of its cfgs array, and keeps the whole object as text for toString.
 */
package ad.control;

import org.json.JSONObject;

/**
 * controlCount 使用的 cfgs 限制信息
 */
public final class ControlConfig {

    public final String json;
    /**
     * Stays -1 whenever parsing fails, and ControlManager reads -1 as no limit.
     */
    public RequestLimit limit = new RequestLimit(-1);

    public ControlConfig(JSONObject json) {
        this.json = json.toString();
        json.optString("filter_id");
        json.optString("abtest_id");

        try {
            // A missing or empty cfgs array, or a missing or non-integer limit, throws here, and
            // the limit keeps its -1 default.
            JSONObject cfgs = json.getJSONArray("cfgs").getJSONObject(0);
            //解析广告请求上限
            this.limit = new RequestLimit(
                    cfgs.getInt("gaid_request_toplimit"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        return json == null ? "" : json;
    }

    /**
     * 广告请求条数上限
     */
    public static final class RequestLimit {
        public final int topLimit;

        public RequestLimit(int topLimit) {
            this.topLimit = topLimit;
        }
    }

}
