package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.buytracker.BuyTrackerImpl;
import com.cs.bd.buytracker.data.http.model.vrf.UserInfo;

/**
 * The tracker's own store: the user info last fetched, the audit state, the privacy agreement.
 * Made after the tracker holds its context.
 */
public final class TrackDataStore {
    public DataListener dataListener;
    /**
     * Read when the store is made, so the tracker must already hold its context.
     */
    public final SharedPreferences prefs =
        BuyTrackerImpl.SingletonHolder.instance.getContext().getSharedPreferences("buyTrackerData", Context.MODE_PRIVATE);

    public UserInfo getUserInfo() {
        String json = prefs.getString("user_info", null);
        // A missing entry gives null without parsing.
        return json == null ? null : UserInfo.fromJson(json);
    }

    public void saveUserInfo(UserInfo userInfo) {
        // apply writes to disk in the background, but the new value is readable at once.
        prefs.edit().putString("user_info", userInfo.toJson()).apply();
    }

    /**
     * Kept informed of the store's data.
     */
    public interface DataListener {
    }
}
