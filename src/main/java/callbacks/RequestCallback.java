package callbacks;

import ads.cache.DiluteUserDao;

import network.NetworkRequest;

public interface RequestCallback {
    void onStart(NetworkRequest request);

    void onSuccess(NetworkRequest request, DiluteUserDao response);

    void onError(NetworkRequest request, int errorCode);
}
