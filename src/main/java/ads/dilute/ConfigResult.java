package ads.dilute;

/**
 * A fetched config: the raw body and the config part of it.
 */
public final class ConfigResult {
    private final String body;
    private final String config;

    /**
     * Holds both strings as given; no parsing happens here.
     */
    public ConfigResult(String body, String config) {
        this.body = body;
        this.config = config;
    }

    public String getBody() {
        return body;
    }

    public String getConfig() {
        return config;
    }
}
