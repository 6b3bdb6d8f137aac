// Stands in for the statistics SDK's TA45Adapter (com.cs.statistic.ta): the attribution fields go to
// the statistics server as one JSON record under "ta".
package com.cs.statistic.ta;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class TA45Adapter {
    private TA45Adapter() {
    }

    public static void uploadTAData(Context context, String product, String channel, String accountId,
            String campaignId, String campaign, String aidName, String aid, int userFrom) {
        try {
            JSONObject json = new JSONObject()
                    .put("product", product)
                    .put("channel", channel)
                    .put("account_id", accountId)
                    .put("campaign_id", campaignId)
                    .put("campaign", campaign)
                    .put("aid_name", aidName)
                    .put("aid", aid)
                    .put("user_from", userFrom);
            com.cs.statistic.StatisticsManager.sendTa(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
