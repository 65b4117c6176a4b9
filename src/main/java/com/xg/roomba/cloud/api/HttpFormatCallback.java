/*
 * Parses a response envelope of status, data and timestamp and turns data into T with Gson. T is
 * read from the generic superclass of the concrete subclass, so callers must subclass with a real
 * type argument, as in new HttpFormatCallback<Foo>() {}. Status 0 goes to onSuccess. Other
 * statuses and any exception during parsing go to onFailure. The timestamp field is overwritten on
 * every response.
 */
package com.xg.roomba.cloud.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.$Gson$Types;
import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class HttpFormatCallback<T> implements HttpCallback {
    private Gson gson;
    private Type mType;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public HttpFormatCallback() {
        gson = new Gson();
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * 获取 T 的 Type 对象
     */
    private Type getSuperclassTypeParameter(Class<?> subclass) {
        // A subclass declared without a type argument yields a plain Class here, so construction
        // throws.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public void onFormatData(IHttpBaseTask service, String data) {
        try {
            JSONObject object = new JSONObject(data);
            int status = object.optInt("status", -1);
            String res = object.optString("data");
            timestamp = object.optLong("timestamp");
            if (status == 0) {
                T object1;
                // When T is String, the raw data text is passed on without parsing.
                if (String.class.toString().equals(mType.toString())) {
                    object1 = (T) res;
                } else {
                    // Empty or literal "null" data is parsed from an empty JSON object, and "[]"
                    // from an empty JSON array, so onSuccess still receives a Gson-built value.
                    if (!TextUtils.isEmpty(res) && !"null".equals(res)) {
                        if ("[]".equals(res)) {
                            object1 = gson.fromJson(new JsonArray(), mType);
                        } else {
                            object1 = gson.fromJson(res, mType);
                        }
                    } else {
                        object1 = gson.fromJson(new JsonObject(), mType);
                    }
                }
                onSuccess(service, object1);
            } else {
                // Status 17 is reported as 1; other statuses pass through with the server message.
                // Exceptions, including Gson failures, report 264 with the exception text.
                onFailure(service, status == 17 ? 1 : status, object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(service, 264, e.toString());
        }
    }

    public abstract void onSuccess(IHttpBaseTask service, T result);
}
