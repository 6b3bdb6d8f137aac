package adhttp;

import ads.cache.DiluteUserDao;

import org.apache.http.HttpResponse;

public interface ResponseParser {
    DiluteUserDao parseResponse(HttpResponse response);
}
