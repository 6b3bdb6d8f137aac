package channel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of the earlier buy-channel SDK; its "buychannel" key marks an app upgraded from it.
 */
public final class ChannelUtil {
    private static ChannelUtil instance;

    public final SharedPreferences prefs;

    private ChannelUtil(Context context) {
        // MODE_PRIVATE keeps this store to the app itself.
        prefs = context.getSharedPreferences("commerce_buychannel", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each create an instance; the application context is kept
     * so no activity is held.
     */
    public static synchronized ChannelUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelUtil(context.getApplicationContext());
        }
        return instance;
    }
}
