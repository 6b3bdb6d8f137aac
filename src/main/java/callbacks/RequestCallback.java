/*
 * Describes what a network request reports back: when it starts, when it succeeds with the
 * response body, or when it fails with an error code.
 */
package callbacks;

import ads.cache.HttpResponseBody;

import network.NetworkRequest;

public interface RequestCallback {
    void onStart(NetworkRequest request);

    void onSuccess(NetworkRequest request, HttpResponseBody response);

    void onError(NetworkRequest request, int errorCode);
}
