package network;

import adhttp.ResponseParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * What HttpRequestTask sends: the URIs to try in order, the method (0 GET, -1 GET unless a body is
 * set, else POST), the body or form params, headers, timeouts, retries per URI and the parser of a
 * 200 answer.
 */
public class NetworkRequest {
    /**
     * Priority of the thread that sends it; normal unless changed.
     */
    public int threadPriority = Thread.NORM_PRIORITY;
    public List uris;
    public URI uri;
    /**
     * Defaults to 0, so a new request is a GET.
     */
    public int method;
    public byte[] body;
    public HashMap<String, String> params;
    public ArrayList<Header> headers;
    /**
     * Socket and connection timeouts default separately; each can be changed on its own.
     */
    public int socketTimeout = 30000;
    public int connectionTimeout = 30000;
    /**
     * Defaults to 0: no retries per URI until setRetries is called.
     */
    public int retries;
    public ResponseParser responseParser;

    /**
     * Only the URIs and the parser are set here; everything else keeps its default.
     */
    public NetworkRequest(List<URI> uris, ResponseParser responseParser) {
        this.uris = uris;
        this.responseParser = responseParser;
    }

    public URI getUri() { return uri; }

    public void setUri(URI uri) { this.uri = uri; }

    public List getUris() { return uris; }

    public int getMethod() { return method; }

    public byte[] getBody() { return body; }

    public HashMap<String, String> getParams() { return params; }

    public ArrayList<Header> getHeaders() { return headers; }

    public int getSocketTimeout() { return socketTimeout; }

    public int getConnectionTimeout() { return connectionTimeout; }

    public int getRetries() { return retries; }

    public void setRetries(int retries) { this.retries = retries; }

    public ResponseParser getResponseParser() { return responseParser; }
}
