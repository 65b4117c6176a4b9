package com.velrivik.lib.httplib.base;

import com.velrivik.lib.httplib.http.IHttpBaseTask;

/**
 * Hears every request sent with the global callback turned on, on the main thread: each received
 * response body goes to onSuccess (and not to the request's own callback, which the global
 * callback calls itself), each transport failure to onFailure after the request's own callback.
 */
public interface HttpGlobalCallback extends HttpCallback {

    void onSuccess(IHttpBaseTask task, String response);
}
