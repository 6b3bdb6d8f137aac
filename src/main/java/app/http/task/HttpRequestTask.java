/*
 * Runs a NetworkRequest on its own worker thread with the Apache HTTP client and reports to the
 * callback: onStart, then onSuccess with the parsed body or onError with a numeric code.
 * performRequest takes the URI at uriIndex, sends it as a GET or a POST, and on a failure or a
 * status other than 200 calls itself again. Each such call spends one retry from the request's
 * counter, or moves to the next URI once the counter is at zero. uriIndex lives on the task and
 * the retry counter on the request, so both carry over between these nested calls.
 */
package app.http.task;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

import network.NetworkRequest;

import callbacks.RequestCallback;
import callbacks.RequestException;

import app.ads.util.AdUtils;

import proxy.ProxySettings;

import ads.cache.HttpResponseBody;

public final class HttpRequestTask extends BaseHttpTask implements Runnable {
    public Thread worker;
    // Index of the URI currently tried; advances once the retries for it run out
    public int uriIndex = 0;

    public HttpRequestTask(NetworkRequest request, RequestCallback callback, Context context) {
        super(request, callback, context);
    }

    public static void shutdownConnections(DefaultHttpClient client) {
        client.getConnectionManager().shutdown();
    }

    /**
     * The worker is created on the first call only and is never cleared, so later calls do
     * nothing.
     */
    @Override public void start() {
        if (worker == null) {
            worker = new Thread(this);
            worker.setPriority(request.threadPriority);
            worker.start();
        }
    }

    public void configureClient(HttpClient client) throws IllegalAccessException {
        // Type 2 routes through the proxy, -1 aborts the request
        int connectionType = ProxySettings.getConnectionType(this.context);
        if (2 == connectionType) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, ProxySettings.getProxyHost(this.context));
        } else if (connectionType == -1) {
            throw new IllegalAccessException();
        }
        // Both timeouts are set for every connection type that is not aborted.
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, request.getSocketTimeout());
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, request.getConnectionTimeout());
    }

    public URI currentUri(NetworkRequest request) {
        // A null request, no URI list or an index past the end all give null, which performRequest
        // turns into RequestException(6).
        if (request == null) return null;
        if (request.uris == null) return null;
        if (uriIndex >= request.uris.size()) return null;
        return (URI) request.uris.get(uriIndex);
    }

    @Override
    public void executeRequest() {
        try {
            request.setUri(request.getUri());
            this.callback.onStart(request);
            HttpResponseBody response = performRequest(request);
            this.callback.onSuccess(request, response);
        } catch (ClientProtocolException e) {
            AdUtils.logThrowableMessage(e);
            e.printStackTrace();
            this.callback.onError(request, 0);
        } catch (RequestException e) {
            AdUtils.logThrowableMessage(e);
            e.printStackTrace();
            this.callback.onError(request, e.errorCode);
        } catch (IOException e) {
            AdUtils.logThrowableMessage(e);
            e.printStackTrace();
            this.callback.onError(request, 1);
        } catch (IllegalAccessException e) {
            AdUtils.logThrowableMessage(e);
            e.printStackTrace();
            this.callback.onError(request, 2);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AdUtils.logThrowableMessage(e);
            // Asks for a collection before reporting, as the failed response may have held a lot
            // of memory.
            System.gc();
            this.callback.onError(request, 4);
        } catch (Throwable e) {
            e.printStackTrace();
            AdUtils.logThrowableMessage(e);
            this.callback.onError(request, 5);
        }
    }

    /**
     * The parameter hides the field of the same name: headers are read from the task's request and
     * added to the outgoing HTTP message; a null header list adds nothing.
     */
    public void addHeaders(HttpRequestBase request) {
        ArrayList<Header> headers = this.request.getHeaders();
        if (headers != null) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                request.addHeader(headers.get(i));
            }
        }
    }

    /**
     * Each call uses a fresh client that the finally block shuts down, so nested calls never share
     * connections.
     */
    public HttpResponseBody performRequest(NetworkRequest request) throws Exception {
        Objects.toString(request.getUri());
        Objects.toString(request.getUri());
        DefaultHttpClient client = new DefaultHttpClient();
        System.currentTimeMillis();
        HttpResponseBody result;
        try {
            HttpRequestBase base;
            URI uri = currentUri(request);
            if (uri == null) throw new RequestException(6);
            request.setUri(uri);
            HttpHost host = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
            configureClient(client);
            int method = request.getMethod();
            // GET is used for method 0, and also for -1 when there is no body; any other method,
            // or -1 with a body, sends a POST.
            if (method != 0 && (method != -1 || request.getBody() != null)) {
                HttpPost post = new HttpPost(uri);
                base = post;
                addHeaders(post);
                AbstractHttpEntity entity;
                // Raw body bytes take precedence over form parameters; with no body and null or
                // empty parameters the POST carries no entity.
                if (request.getBody() != null) {
                    entity = new ByteArrayEntity(request.getBody());
                    // The entity is marked as not chunked, so it is sent with a fixed length.
                    entity.setChunked(false);
                    post.setEntity(entity);
                } else {
                    HashMap<String, String> postParams = request.getParams();
                    if (postParams != null) {
                        if (!postParams.isEmpty()) {
                            ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>();
                            for (String key : postParams.keySet()) nameValuePairs.add(new BasicNameValuePair(key, postParams.get(key)));
                            entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
                            entity.setChunked(false);
                            post.setEntity(entity);
                        }
                    }
                }
            } else {
                HttpGet get = new HttpGet(uri);
                base = get;
                addHeaders(get);
            }
            HttpResponse httpResponse = client.execute(host, base);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            System.currentTimeMillis();
            if (statusCode == HttpStatus.SC_OK) {
                HttpResponseBody parseResponse = request.getResponseParser().parseResponse(httpResponse);
                System.currentTimeMillis();
                return parseResponse;
            } else if (statusCode == HttpStatus.SC_SERVICE_UNAVAILABLE) {
                // A 503 drops the remaining retries, so the next step moves straight to the next
                // URI.
                request.setRetries(0);
            }
            // Given two URIs and one retry, a failing first URI is tried twice, after which the
            // count is at zero. The second URI then gets a single attempt, and when that fails
            // uriIndex reaches 2 and the last status code is thrown.
            int retriesLeft = request.getRetries();
            if (retriesLeft > 0) {
                request.setRetries(retriesLeft - 1);
            } else {
                uriIndex++;
                if (uriIndex >= request.getUris().size()) throw new RequestException(statusCode);
            }
            result = performRequest(request);
        } catch (Exception e) {
            int retriesLeft = request.getRetries();
            if (retriesLeft > 0) {
                request.setRetries(retriesLeft - 1);
            } else {
                uriIndex++;
                if (uriIndex >= request.getUris().size()) {
                    // Once all URIs are used up, a read timeout becomes code 11 and a connect
                    // timeout code 12; other exceptions are rethrown for executeRequest to map.
                    if (e instanceof SocketTimeoutException) throw new RequestException(11);
                    if (e instanceof ConnectTimeoutException) throw new RequestException(12);
                    throw e;
                }
            }
            result = performRequest(request);
        } finally {
            // The finally block runs on each nested level as the calls unwind, so every client is
            // shut down and the request's URI is cleared even after a success.
            shutdownConnections(client);
            request.setUri(null);
        }
        Objects.toString(request.getUri());
        return result;
    }

    @Override
    public void run() {
        // The worker thread does nothing but this one request.
        executeRequest();
    }
}
