/*
 * Stores the product's identity and init info in static fields and then sets started. It also
 * declares the listener for one ad request's load result and the later events of the shown ad.
 */
package bootstrap;

import adinfo.AdInfoBean;
import adrequest.InitInfo;
import app.ad.bean.ModuleDataItemBean;

import android.content.Context;

/**
 * Starts the ad SDK with the product's identity; requests then go through AdSdkApi.
 */
public final class SdkBootstrap {
    public static volatile boolean started;
    public static String packageName;
    public static String goId;
    public static String googleId;
    public static String channel;
    public static InitInfo initInfo;

    /**
     * Calling start again replaces every stored field with the new values.
     */
    public static void start(Context context, String pkg, String goId, String googleId, String channel, InitInfo initInfo) {
        SdkBootstrap.packageName = pkg;
        SdkBootstrap.goId = goId;
        SdkBootstrap.googleId = googleId;
        SdkBootstrap.channel = channel;
        SdkBootstrap.initInfo = initInfo;
        // Written last: a thread that reads the volatile started as true also sees the five fields
        // assigned before it.
        started = true;
    }

    /**
     * Outer callback of one request: load result, then the shown ad's events.
     */
    public interface AdLoadListener {
        void onAdInfoFinish(boolean isCacheData, AdInfoBean adInfoBean);

        void onAdFail(int errorCode);

        void onRequest(ModuleDataItemBean dataItemBean);

        void onAdImageFinish(AdInfoBean adInfoBean);

        void onAdShowed(Object adObject);

        void onVideoPlayStart(Object arg);

        void onVideoPlayFinish(Object arg);

        void onAdClicked(Object arg);

        void onAdClosed(Object arg);

        void onRewardGained(Object arg);

        void onAdRevenueFetched(Object arg);
    }
}
