/*
 * Reads the app's version code from the package manager and the device's ANDROID_ID from the
 * secure settings.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class DeviceInfo {
    // The app's own version name, read once
    public static String versionName;

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app is looking up its own package here; 0 marks a version that could not be
            // read.
            return 0;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
