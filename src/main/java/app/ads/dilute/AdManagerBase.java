package app.ads.dilute;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adproxy.AdSdkApi;
import event.ConfigEvent;

/**
 * Fetches one config module from the ad config server; the answer (JSON {datas:{infos:..}}) goes
 * to onConfigLoaded, a failed request to onRequestFailed, both on the main thread.
 */
public abstract class AdManagerBase {
    public final Context context;
    public final String moduleId;

    protected AdManagerBase(Context context, String moduleId, Object requestParams) {
        this.context = context;
        this.moduleId = moduleId;
    }

    public abstract void onRequestFailed();

    public abstract void onConfigLoaded(ConfigEvent configEvent);

    public void requestConfig() {
        // A new thread for each call keeps the fetch off the main thread.
        new Thread(() -> {
            final String content = AdSdkApi.getModuleConfig(moduleId);
            // Posting to the main looper runs both callbacks there, after the fetch ends.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null answer is the only failure signal; any other string is handed on.
                if (content == null) onRequestFailed();
                else onConfigLoaded(new ConfigEvent(content));
            });
        }).start();
    }
}
