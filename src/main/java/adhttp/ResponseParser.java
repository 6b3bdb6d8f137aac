/*
 * Turns an Apache HttpResponse into an HttpResponseBody of bytes.
 */
package adhttp;

import ads.cache.HttpResponseBody;

import org.apache.http.HttpResponse;

public interface ResponseParser {
    HttpResponseBody parseResponse(HttpResponse response);
}
