package callbacks;

/**
 * A failed request with the code that onError reports: 6 no URI left, 11/12 socket/connect
 * timeout, else the HTTP status.
 */
public class RequestException extends Exception {
    public final int errorCode;

    public RequestException(int errorCode) {
        // The code also goes into the message, for example "request failed: 404".
        super("request failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
