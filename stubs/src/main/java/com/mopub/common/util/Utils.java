// Stand-in for the MoPub ad SDK (com.mopub), which no served registry has: only the members the app
// calls.
package com.mopub.common.util;

import java.security.MessageDigest;

public final class Utils {
    public static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
