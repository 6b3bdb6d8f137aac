// Stand-in for the TopOn ad SDK (com.anythink), which no served registry has: only the members the
// app calls. Loads fail while the system property stub.topon.fail is "true".
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    static String sAppId;

    public static boolean isCnSDK() { return true; }

    /**
     * Fixed text here; the TopOn SDK gives its own version name.
     */
    public static String getSDKVersionName() { return "stand-in"; }

    public static void setNetworkLogDebug(boolean debug) {}

    public static void init(Context context, String appId, String appKey) { sAppId = appId; }

    public static void start() {}

    public static void integrationChecking(Context context) {}

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("stand-in device");
    }

    public static String appId() { return sAppId; }

    static boolean failing() {
        return sAppId == null || "true".equals(System.getProperty("stub.topon.fail"));
    }
}
