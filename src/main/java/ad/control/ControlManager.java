/*
 * Stores the ad request limit delivered through AdManagerBase callbacks in two places: the prefs
 * key ad_sdk_mopub_control_count and AdControlStore. When a config arrives, the prefs value is
 * first reset to 99999 and is overwritten only if a limit is found. AdControlStore gets the limit
 * itself, -2 when the content is empty, unparsable or has no limit, or -1 when the request fails.
 */
package ad.control;

import app.ads.dilute.AdManagerBase;
import ad.params.AdRequestParams;
import adcontrol.AdControlStore;
import ad.prefs.PrefsWrapper;
import ad.storage.PrefsManager;
import event.ConfigEvent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

public final class ControlManager extends AdManagerBase {

    public static ControlManager instance;

    public ControlManager(final Context applicationContext) {
        super(applicationContext, "473", new AdRequestParams());
    }

    @Override
    public final void onRequestFailed() {
        // -1 marks a failed request, apart from the -2 saved when a config loaded without a usable
        // limit.
        AdControlStore.saveCount(-1, context.getApplicationContext());
    }

    @Override
    public final void onConfigLoaded(final ConfigEvent configEvent) {
        final String resultJson = configEvent.content;

        // 解析配置前先把请求上限重置为默认值
        PrefsWrapper prefsWrapper = PrefsManager.getInstance(context).wrapper;
        SharedPreferences.Editor editor = prefsWrapper.editor;
        // With no editor nothing is written, but commit is still called.
        if (editor != null) {
            editor.putInt("ad_sdk_mopub_control_count", 99999);
        }
        prefsWrapper.commit();

        if (!TextUtils.isEmpty(resultJson)) {
            try {
                final JSONObject json = new JSONObject(resultJson);
                // A missing datas or infos object jumps to the catch, which saves -2 like a config
                // without a limit, matching the 99999 already in prefs.
                final JSONObject infos = json.getJSONObject("datas").getJSONObject("infos");

                final ControlConfig config = new ControlConfig(infos);
                // -1 is ControlConfig's default, so the field was absent or unparsable. For
                // example, a topLimit of 20 writes 20 to prefs and to AdControlStore.
                if (config.limit.topLimit != -1) {
                    prefsWrapper = PrefsManager.getInstance(context).wrapper;
                    editor = prefsWrapper.editor;
                    if (editor != null) {
                        editor.putInt("ad_sdk_mopub_control_count", config.limit.topLimit);
                    }
                    prefsWrapper.commit();
                    AdControlStore.saveCount(config.limit.topLimit, context.getApplicationContext());
                } else {
                    AdControlStore.saveCount(-2, context.getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                AdControlStore.saveCount(-2, context.getApplicationContext());
            }
        } else {
            // Empty content also saves -2, unlike onRequestFailed, which saves -1.
            AdControlStore.saveCount(-2, context.getApplicationContext());
        }
    }
}
