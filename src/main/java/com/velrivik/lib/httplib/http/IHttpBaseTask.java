package com.velrivik.lib.httplib.http;

import com.velrivik.lib.httplib.base.HttpCallback;

import java.util.Map;

/**
 * One HTTP request that can be sent again.
 */
public interface IHttpBaseTask {

    /**
     * The full URL, with the query string of a GET.
     */
    String getUrl();

    /**
     * The task's own header map; changes are sent by the next executeAction.
     */
    Map<String, String> getHeads();

    HttpCallback getFormatCallback();

    /**
     * Sends the request (again), with the current headers.
     */
    void executeAction();

    /**
     * Cancels the request in flight; no callback is called for it afterwards.
     */
    void cancelAction();

    /**
     * The body of the last response, or null before one arrived.
     */
    String getResultContent();
}
