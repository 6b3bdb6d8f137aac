package adhttp;

import ads.cache.DiluteUserDao;

import org.apache.http.HttpResponse;

/**
 * Turns a successful HTTP answer into the data its request asked for.
 */
public interface ResponseParser {
    DiluteUserDao parseResponse(HttpResponse response);
}
