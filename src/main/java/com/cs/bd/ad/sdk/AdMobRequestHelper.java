/*
 * Two independent helpers that share no state. buildRequest prepares an AdMob request builder
 * whose extras bundle carries the under-age-of-consent tag when the config asks for it.
 * parseResponse, the ResponseParser implementation, reads an HTTP entity's whole body into memory
 * and wraps it in an HttpResponseBody.
 */
package com.cs.bd.ad.sdk;

import ad.request.AdRequestConfig;
import ads.cache.HttpResponseBody;
import adhttp.ResponseParser;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * Builds AdMob requests and turns HTTP responses into HttpResponseBody objects.
 */
public final class AdMobRequestHelper implements ResponseParser {

    /**
     * Returns the builder rather than a built request, so callers can add more before build(). The
     * extras bundle is attached under AdMobAdapter even when it is empty.
     */
    public static AdRequest.Builder buildRequest(AdRequestConfig request) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Class<AdMobAdapter> networkExtras = AdMobAdapter.class;
        Bundle bundle = new Bundle();
        // Only the exact value 1 sets the tag; 0 or any other value leaves the bundle without it.
        if (1 == request.extraFlags) {
            bundle.putBoolean("tag_for_under_age_of_consent", true);
        }
        if (!TextUtils.isEmpty(null)) {
            bundle.putString("max_ad_content_rating", null);
        }
        builder.addNetworkExtrasBundle(networkExtras, bundle);
        return builder;
    }

    @Override
    public final HttpResponseBody parseResponse(HttpResponse response) {
        try {
            byte[] data;
            HttpEntity entity = response.getEntity();
            InputStream stream = entity.getContent();
            DataInputStream dataStream = new DataInputStream(stream);
            // A chunked body declares no length, so it is read in pieces of at most 1024 bytes
            // until read returns -1. For example, a 2500-byte body might arrive as 1024, 1024 and
            // 452 bytes and be joined into one 2500-byte array.
            if (entity.isChunked()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                while (true) {
                    int len = dataStream.read(buf);
                    if (len == -1) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
                data = out.toByteArray();
            } else {
                long lenInt = entity.getContentLength();
                // A length of 0 or -1 (unknown) returns null rather than an empty HttpResponseBody.
                if (lenInt <= 0) {
                    return null;
                }
                // readFully blocks until exactly the declared number of bytes has arrived and
                // throws EOFException if the stream ends first.
                data = new byte[(int) lenInt];
                dataStream.readFully(data);
            }
            return new HttpResponseBody(data);
        } catch (Throwable t) {
            // Any failure, including a checked IOException, leaves through sneakyThrow unchanged
            // and unwrapped. The throw keyword here only satisfies the compiler, since sneakyThrow
            // never returns.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast checks nothing and the original
        // Throwable is thrown as it is.
        throw (T) thrown;
    }
}
