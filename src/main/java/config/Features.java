/*
 * Holds a volatile payload flag, on by default, that any thread can read.
 */
package config;

public final class Features {

    public static volatile boolean payloadEnabled = true;

    public static boolean isPayloadEnabled() {
        return payloadEnabled;
    }
}
