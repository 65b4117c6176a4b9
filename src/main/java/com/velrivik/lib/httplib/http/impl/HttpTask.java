/*
 * Holds one request's URL, headers, optional JSON body and callback, and sends it through the
 * shared HttpClient each time executeAction runs. OkHttp answers on a background thread; the task
 * stores the body in resultContent and hands it to HttpClient, which posts delivery to the main
 * thread and checks cancellation there. cancelAction and isCanceled both act on the latest call,
 * so a new executeAction clears an earlier cancellation.
 */
package com.velrivik.lib.httplib.http.impl;

import android.util.Log;

import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET (jsonBody null) or a JSON POST, sent through HttpClient. Results reach the callbacks on
 * the main thread: see HttpClient.
 */
public class HttpTask implements IHttpBaseTask {
    /**
     * RequestBody.create with this type encodes the JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final Map<String, String> heads;
    private final String jsonBody;
    private final boolean useGlobalCallback;
    private final HttpCallback callback;
    /**
     * Written on the caller's thread and read by HttpClient's main-thread runnable; resultContent
     * is written on an OkHttp thread, hence volatile too.
     */
    private volatile Call call;
    private volatile String resultContent;

    public HttpTask(Map<String, String> heads, String url, String jsonBody, boolean useGlobalCallback,
                    HttpCallback callback) {
        // Copies the caller's map, so later changes to it do not reach the task; getHeads hands
        // out this copy. A null heads throws NullPointerException.
        this.heads = new HashMap<>(heads);
        this.url = url;
        this.jsonBody = jsonBody;
        this.useGlobalCallback = useGlobalCallback;
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeads() {
        return heads;
    }

    @Override
    public HttpCallback getFormatCallback() {
        return callback;
    }

    @Override
    public String getResultContent() {
        return resultContent;
    }

    boolean isUseGlobalCallback() {
        return useGlobalCallback;
    }

    boolean isCanceled() {
        return call != null && call.isCanceled();
    }

    @Override
    public void executeAction() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> head : heads.entrySet()) {
            // A header without a value (e.g. no token yet) is not sent.
            if (head.getValue() != null) {
                builder.header(head.getKey(), head.getValue());
            }
        }
        // Without a body the builder stays at its default method, GET.
        if (jsonBody != null) {
            builder.post(RequestBody.create(JSON, jsonBody));
        }
        final HttpClient client = HttpClient.instance();
        if (client.isDebug()) {
            Log.d("HttpTask", (jsonBody == null ? "GET " : "POST ") + url + " " + heads
                    + (jsonBody == null ? "" : " " + jsonBody));
        }
        // Each run replaces the stored call, so cancelAction reaches only the latest request.
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also lands here with an IOException; HttpClient drops it
                // because isCanceled is then true.
                client.deliverFailure(HttpTask.this, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP status takes this path, e.g. a 404 error page is delivered as success;
                // try-with-resources closes the body and frees the connection after string() reads
                // it whole.
                try (ResponseBody body = response.body()) {
                    resultContent = body.string();
                } catch (IOException e) {
                    // A read error on the body counts as a transport failure, code -2, and no
                    // success follows.
                    client.deliverFailure(HttpTask.this, e.toString());
                    return;
                }
                if (client.isDebug()) {
                    Log.d("HttpTask", response.code() + " " + url + " " + resultContent);
                }
                client.deliverSuccess(HttpTask.this, resultContent);
            }
        });
    }

    @Override
    public void cancelAction() {
        if (call != null) {
            call.cancel();
        }
    }
}
