package com.velrivik.lib.httplib.http.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrivik.lib.httplib.base.HttpGlobalCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The shared OkHttp client. Every callback runs on the main thread. A received response body
 * (whatever the HTTP status) goes to the global callback's onSuccess when the task uses it and
 * one is set, otherwise to the task's own onFormatData. A transport failure (no response, I/O
 * error, timeout) goes to the task's own onFailure and then to the global onFailure, with code
 * -2. Nothing is delivered for a cancelled task.
 */
public class HttpClient {
    /** errNo of a transport failure. */
    private static final int ERROR_TRANSPORT = -2;

    private static HttpClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> verifyHosts = new CopyOnWriteArrayList<>();
    private volatile OkHttpClient okHttpClient = new OkHttpClient();
    private volatile HttpGlobalCallback globalCallback;
    private volatile boolean debug;

    public static synchronized HttpClient instance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Builds a fresh client. TLS trusts what the platform trusts unless a socket factory is given.
     * Hostnames pass when default verification accepts them or they belong to an added host whose
     * certificate the server presents.
     *
     * @param isDebug logs each request and response
     * @param sslSocketFactory null for the platform's default TLS
     */
    public HttpClient init(Context context, boolean isDebug, SSLSocketFactory sslSocketFactory) {
        debug = isDebug;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                for (String host : verifyHosts) {
                    if ((hostname.equals(host) || hostname.endsWith("." + host))
                            && OkHostnameVerifier.INSTANCE.verify(host, session)) {
                        return true;
                    }
                }
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        });
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory);
        }
        okHttpClient = builder.build();
        return this;
    }

    public HttpClient setWriteTimeout(long seconds) {
        okHttpClient = okHttpClient.newBuilder().writeTimeout(seconds, TimeUnit.SECONDS).build();
        return this;
    }

    public HttpClient setReadTimeout(long seconds) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(seconds, TimeUnit.SECONDS).build();
        return this;
    }

    /**
     * Accepts the host's certificate for the host and its subdomains in hostname verification.
     */
    public void addVerifyHosts(String host) {
        verifyHosts.add(host);
    }

    public void setGlobalHttpNormalCallback(HttpGlobalCallback callback) {
        globalCallback = callback;
    }

    /**
     * Cancels every request in flight and forgets the global callback and the added hosts.
     */
    public void release() {
        okHttpClient.dispatcher().cancelAll();
        globalCallback = null;
        verifyHosts.clear();
    }

    boolean isDebug() {
        return debug;
    }

    Call newCall(Request request) {
        return okHttpClient.newCall(request);
    }

    void deliverSuccess(final HttpTask task, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isCanceled()) {
                    return;
                }
                HttpGlobalCallback global = globalCallback;
                if (task.isUseGlobalCallback() && global != null) {
                    global.onSuccess(task, body);
                } else if (task.getFormatCallback() != null) {
                    task.getFormatCallback().onFormatData(task, body);
                }
            }
        });
    }

    void deliverFailure(final HttpTask task, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isCanceled()) {
                    return;
                }
                if (task.getFormatCallback() != null) {
                    task.getFormatCallback().onFailure(task, ERROR_TRANSPORT, message);
                }
                HttpGlobalCallback global = globalCallback;
                if (task.isUseGlobalCallback() && global != null) {
                    global.onFailure(task, ERROR_TRANSPORT, message);
                }
            }
        });
    }
}
