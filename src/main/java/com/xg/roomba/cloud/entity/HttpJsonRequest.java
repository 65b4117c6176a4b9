package com.xg.roomba.cloud.entity;

import com.velrivik.lib.httplib.base.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request to the cloud: URL, headers, parameters (sent as JSON, or as query parameters
 * for a GET) and the callback.
 *
 * @param <T> type of the parameters
 */
public class HttpJsonRequest<T> {
    private String url;
    private Map<String, String> heads = new HashMap<>();
    private T parms;
    private HttpCallback callback;

    public HttpJsonRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    /**
     * A header added twice keeps the last value.
     */
    public void addHead(String key, String value) {
        heads.put(key, value);
    }

    public T getParms() {
        return parms;
    }

    public void setParms(T parms) {
        this.parms = parms;
    }

    public HttpCallback getCallback() {
        return callback;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }
}
