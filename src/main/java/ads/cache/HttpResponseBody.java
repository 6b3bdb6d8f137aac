package ads.cache;

/**
 * The body of an HTTP answer.
 */
public final class HttpResponseBody {
    public final byte[] data;

    /**
     * Keeps the array as given, so the caller's later writes show through.
     */
    public HttpResponseBody(byte[] data) {
        this.data = data;
    }
}
