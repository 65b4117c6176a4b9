package com.velrivik.lib.httplib.base;

import com.velrivik.lib.httplib.http.IHttpBaseTask;

/**
 * A request's own callback, called on the main thread. onFormatData gets the response body;
 * onFailure gets transport failures (code -2: no response, I/O error or timeout) and whatever
 * failures the callback's owner reports itself.
 */
public interface HttpCallback {

    void onFormatData(IHttpBaseTask task, String data);

    void onFailure(IHttpBaseTask task, int errNo, String strMsg);
}
