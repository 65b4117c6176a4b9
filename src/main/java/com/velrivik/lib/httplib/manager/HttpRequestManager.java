package com.velrivik.lib.httplib.manager;

import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.impl.HttpTask;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds and sends requests through HttpClient.
 */
public class HttpRequestManager {
    private static HttpRequestManager instance;

    public static synchronized HttpRequestManager instance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    /**
     * Sends a GET with the params in the query string (null values are left out).
     *
     * @param useGlobalCallback the response body goes to the global callback, which hands it on
     */
    public HttpTask doGet(Map<String, String> heads, String url, Map<String, Object> params,
                          boolean useGlobalCallback, HttpCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder().query(null);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
        // The task keeps the caller's URL text (callers match it, e.g. with its ":443"), plus the query.
        String query = builder.build().encodedQuery();
        HttpTask task = new HttpTask(heads, query == null ? url : url + (url.contains("?") ? "&" : "?") + query,
                null, useGlobalCallback, callback);
        task.executeAction();
        return task;
    }

    /**
     * Sends a POST with the JSON text as body.
     *
     * @param useGlobalCallback the response body goes to the global callback, which hands it on
     */
    public HttpTask doJsonPost(Map<String, String> heads, String url, String jsonBody,
                               boolean useGlobalCallback, HttpCallback callback) {
        HttpTask task = new HttpTask(heads, url, jsonBody, useGlobalCallback, callback);
        task.executeAction();
        return task;
    }
}
