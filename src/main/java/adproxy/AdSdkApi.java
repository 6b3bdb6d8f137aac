/*
 * execute fetches a virtual position's module config on a cached thread pool, then switches to the
 * main handler. There, loadSource walks the sources by index and moves to the next one on failure,
 * empty result or timeout. It carries the latest error code and reports it once all sources are
 * tried. Each step keeps a one-element done flag, so a load's outcome and its timeout count only
 * once.
 */
package adproxy;

import ad.request.AdLoader;
import adinfo.AdInfoBean;
import adrequest.AdLoadRequest;
import adresult.AdLoadResult;
import adsource.AdSourceItem;
import app.ad.bean.ModuleDataItemBean;
import bootstrap.SdkBootstrap;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.business.ad.util.AdStatistic;
import com.cs.bd.flavors.configs.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Runs ad requests: fetches the virtual position's module config from the ad config server, then
 * loads its sources in order (waterfall) through the request's loader until one fills. Listener
 * calls come on the main thread. The 105 show/click reports go through AdStatistic's uploader.
 */
public final class AdSdkApi {
    /**
     * Codes passed to onAdFail: 19 when no module config came back, and otherwise the last
     * source's error, with 21 for an empty result and 22 for a timeout.
     */
    public static final int ERROR_NO_CONFIG = 19;
    public static final int ERROR_NO_AD = 21;
    public static final int ERROR_TIMEOUT = 22;

    public static Context context;

    /**
     * loadSource is only called from code posted here, so the done flags are read and written on
     * the main thread alone.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    public static void execute(final AdLoadRequest request) {
        IO.execute(() -> {
            ModuleDataItemBean module = fetchModule(request);
            MAIN.post(() -> {
                if (module == null) {
                    request.listener.onAdFail(ERROR_NO_CONFIG);
                    return;
                }
                request.listener.onRequest(module);
                List<ModuleDataItemBean> sources = new ArrayList<>();
                if (module.childList != null) sources.addAll(module.childList);
                if (sources.isEmpty()) sources.add(module);
                // The list is never empty here, so the starting ERROR_NO_AD is replaced by the
                // first source's outcome before it can be reported.
                loadSource(request, sources, 0, ERROR_NO_AD);
            });
        });
    }

    /**
     * The module config of the request's virtual id, null when the server has none or fails.
     */
    static ModuleDataItemBean fetchModule(AdLoadRequest request) {
        // The channel and package are URL-encoded. Virtual id 1234 with channel "gp" gives
        // 1234&channel=gp&pkg=…, and a null channel becomes the text null.
        String body = getModuleConfig(request.virtualId + "&channel=" + Uri.encode(String.valueOf(request.channel))
                + "&pkg=" + Uri.encode(String.valueOf(SdkBootstrap.packageName)));
        try {
            // A null body and a JSON or parse exception both give null, which execute reports as
            // ERROR_NO_CONFIG.
            return body == null ? null : ModuleDataItemBean.parseList(request.virtualId, new JSONObject(body));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * GETs the ad config server's module config for a virtual id (with its further query
     * parameters); the answer's body, null when the request fails.
     */
    public static String getModuleConfig(String virtualIdQuery) {
        HttpURLConnection connection = null;
        try {
            // The query is appended as is after module?virtual_id=, so the caller supplies and
            // encodes the rest of it.
            String url = ServerConfig.baseUrl("ad_config", ServerConfig.PORT_AD_CONFIG) + "module?virtual_id=" + virtualIdQuery;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads in 4 KB chunks and decodes the whole body as UTF-8 only at the end, so
                // multi-byte characters split across chunks stay intact.
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * One waterfall step on the main thread: it tries sources[index] through the request's single
     * loader and recurses to index + 1 on failure. lastError is reported once index passes the
     * end.
     */
    private static void loadSource(final AdLoadRequest request, final List<ModuleDataItemBean> sources, final int index, int lastError) {
        if (index >= sources.size()) {
            request.listener.onAdFail(lastError);
            return;
        }
        final ModuleDataItemBean source = sources.get(index);
        final AdLoader loader = request.loader;
        final SdkBootstrap.AdLoadListener outer = request.listener;
        // An array, so the lambdas can flip it; the first of result, failure or timeout to set it
        // wins, and later ones return.
        final boolean[] done = {false};
        // A positive loader timeout wins; otherwise the source's singleOvertime is used, so 0 and
        // 5000 give 5000 ms. Zero or less schedules no timeout.
        long timeout = loader.getTimeOut() > 0 ? loader.getTimeOut() : source.singleOvertime;
        final Runnable onTimeout = () -> {
            if (done[0]) return;
            done[0] = true;
            loadSource(request, sources, index + 1, ERROR_TIMEOUT);
        };
        // Must precede loadAd, so that getAdRequestId and getAdSourceType answer for this source
        // during the load. Each step overwrites the same loader's data.
        loader.setAdSourceInfo(source);
        loader.loadAd(new AdLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(AdLoadResult result) {
                MAIN.post(() -> {
                    if (done[0]) return;
                    done[0] = true;
                    MAIN.removeCallbacks(onTimeout);
                    // An empty result moves on like a failure, with ERROR_NO_AD; the first
                    // non-empty result ends the waterfall.
                    if (result == null || result.getItems().isEmpty()) {
                        loadSource(request, sources, index + 1, ERROR_NO_AD);
                    } else {
                        outer.onAdInfoFinish(false, new AdInfoBean(source, result));
                    }
                });
            }

            @Override
            public void onAdLoadFailed(int errorCode) {
                MAIN.post(() -> {
                    if (done[0]) return;
                    done[0] = true;
                    MAIN.removeCallbacks(onTimeout);
                    loadSource(request, sources, index + 1, errorCode);
                });
            }

            @Override
            public void onAdShown(Object ad) {
                outer.onAdShowed(ad);
            }

            @Override
            public void onAdClicked(Object ad) {
                outer.onAdClicked(ad);
            }

            @Override
            public void onAdClosed(Object ad) {
                outer.onAdClosed(ad);
            }
        });
        if (timeout > 0 && !done[0]) MAIN.postDelayed(onTimeout, timeout);
    }

    public static void reportClick(Context context, ModuleDataItemBean moduleData, AdSourceItem item) {
        report105("105_click", moduleData, item);
    }

    public static void reportShow(Context context, ModuleDataItemBean moduleData, AdSourceItem item, float price) {
        report105("105_show", moduleData, item);
    }

    /**
     * Passes the item's ad id plus the module's virtual id and ad source as text, or nulls without
     * module data, to upload104.
     */
    private static void report105(String optionCode, ModuleDataItemBean moduleData, AdSourceItem item) {
        String virtualId = moduleData == null ? null : String.valueOf(moduleData.virtualModuleId);
        String source = moduleData == null ? null : String.valueOf(moduleData.adSource);
        AdStatistic.INSTANCE.upload104(optionCode, item.getAdId(), virtualId, source);
    }
}
