package netconfig;

/**
 * Whether the ad SDK talks to its test server.
 */
public final class NetworkConfig {
    /**
     * False by default, so the test server is used only after this is set.
     */
    public static boolean isTestServer;
}
