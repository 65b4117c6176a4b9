/*
 * Parses a paged response whose data object holds total and rows, turning rows into a List of T
 * through ListOfSomething. T is taken from the subclass's type argument. Status 0 passes total and
 * the list to onSuccess. Status 46 passes 0 and an empty list. Any other status goes to onFailure,
 * with 17 reported as 1.
 */
package com.xg.roomba.cloud.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.utils.ListOfSomething;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpPageDataCallback<T> implements HttpCallback {
    /**
     * Kept between responses: when rows is empty, onSuccess receives the list stored here, which
     * starts out empty.
     */
    private List<T> responseData = new ArrayList<>();
    private long timestamp;
    private Gson gson;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public HttpPageDataCallback() {
        gson = new Gson();
    }

    /**
     * 将JSON 转为 LIST
     */
    public <T> List<T> getGsonList(String json, Class<T> cls) {
        return gson.fromJson(json, new ListOfSomething(cls));
    }

    @Override
    public void onFormatData(IHttpBaseTask service, String data) {
        try {
            JSONObject object = new JSONObject(data);
            int status = object.optInt("status", -1);
            String message = object.optString("data");
            timestamp = object.optLong("timestamp");
            if (status == 0) {
                // getJSONObject and getInt throw JSONException when data or total is missing, and
                // the catch below reports 264.
                int total = object.getJSONObject("data").getInt("total");
                String list = object.getJSONObject("data").optString("rows");
                if (!TextUtils.isEmpty(list) && !TextUtils.isEmpty(message) && !"null".equals(message)) {
                    // The type argument is cast to Class, so T must be a plain class for this
                    // parse.
                    Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    Class<T> entityClass = (Class<T>) type;
                    responseData = getGsonList(list, entityClass);
                }
                List<T> lists = responseData;
                onSuccess(service, total, lists);
            } else if (status == 46) {
                onSuccess(service, 0, new ArrayList<>());
            } else {
                onFailure(service, status == 17 ? 1 : status, object.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(service, 264, e.toString());
        }
    }

    /**
     * @param service 这个不用管
     * @param total   总量
     * @param lists   子数据
     */
    public abstract void onSuccess(IHttpBaseTask service, int total, List<T> lists);
}
