/*
 * Decides from Android's active network and the JVM's http.proxyHost and http.proxyPort system
 * properties whether, and how, a request can leave the device.
 */
package proxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;

/**
 * How a request may go out: -1 no network, 2 through the configured HTTP proxy, 1 direct.
 */
public final class ProxySettings {
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return getProxyHost(context) != null ? 2 : 1;
    }

    public static HttpHost getProxyHost(Context context) {
        String host = System.getProperty("http.proxyHost");
        // An unset or empty host means no proxy; a missing port defaults to 80, and the context
        // argument is never read.
        if (host == null || host.isEmpty()) {
            return null;
        }
        return new HttpHost(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
    }
}
