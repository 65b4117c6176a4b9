/*
 * Keeps the signed-in user's session for the cloud API: the cached user record, the access and
 * refresh tokens, and flags for a login in progress or completed. init restores the stored user
 * and tokens from the local database. Each login path (password, code, third-party, or auto login
 * from a stored token) ends in a profile fetch that saves the user, answers every queued login
 * callback, then may start the cloud login, report locale data and upload phone info. Most other
 * methods post a parameter map with the current token in the authorization header, some updating
 * the cached user on success.
 */
package com.xg.roomba.cloud.api.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.mina.codec.impl.AESCFactory;
import com.xg.roomba.cloud.api.BaseApi;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.HttpPageDataCallback;
import com.xg.roomba.cloud.api.ITBUserManager;
import com.xg.roomba.cloud.constant.Constant;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.AdListEntity;
import com.xg.roomba.cloud.entity.AppUserInfo;
import com.xg.roomba.cloud.entity.CountryEntity;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.DomainEntity;
import com.xg.roomba.cloud.entity.HttpJsonRequest;
import com.xg.roomba.cloud.entity.MaintainApplyRequest;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.cloud.entity.MaintainOrderRequest;
import com.xg.roomba.cloud.entity.MaintainProcessList;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.ThirdUserInfo;
import com.xg.roomba.cloud.entity.UploadResult;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.utils.AppTool;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.CloudUtils;
import com.xg.roomba.cloud.utils.EncryptHelper;
import com.xg.roomba.cloud.utils.MyLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance comes from getInstance; release drops it, so a later getInstance builds a
 * fresh manager that needs init again before logins work.
 */
public class TBUserManager extends BaseApi implements ITBUserManager{

    /**
     * Cached user record: loaded from the first stored row in init, replaced whole on each
     * successful profile fetch, and null until one of those happens; the getters below return ""
     * or -1 while it is null.
     */
    private TBUser mLoginData;
    /**
     * Holder for the shared instance, set lazily by getInstance and set back to null by release.
     */
    private static TBUserManager mUserManager;

    /**
     * Guards quickLogin, userLogin and thirdLogin against overlapping; only the success and
     * failure fan-outs and release reset it.
     */
    private boolean isLogining;//是否正在登录中
    private String userName;//登錄APP的用戶名
    /**
     * True while a refresh request is in flight, so repeated refreshToken calls return null until
     * that reply arrives.
     */
    private boolean refreshTokening = false;
    /**
     * Replaced on every init call, even after the first; reportToken and uploadPhoneInfo read it,
     * so both need init to have run.
     */
    private Context context;

    /**
     * True from the first init until release; the login and refresh paths check it, so replies
     * that arrive after release change nothing.
     */
    private boolean init;

    /**
     * Access token sent in the authorization header of most requests; comes from the database in
     * init, from a login reply, or from a refresh, and is emptied by clearLoginData.
     */
    private String token;//對服務器
    /**
     * Sent as the authorization header of the refresh request; set from the database or from a
     * login reply's "refresh_token" field.
     */
    private String refreshToken;
    /**
     * Set true when a login reply or profile fetch succeeds and false on their failure or on
     * clearLoginData; hasLogin returns it and appUseRecord sends only while it is true.
     */
    private boolean loginStatus;

    /**
     * Callers waiting for the current login to finish; several may queue, and each non-null entry
     * is called exactly once before the list is cleared.
     */
    private List<HttpFormatCallback<TBUser>> mLoginCallbacks = new ArrayList<>();

    /**
     *获取用户信息成功后是否进行clound登录
     * */
    private boolean needTcpLogin = true;

    private TBUserManager() {

    }

    /**
     * Checks for null outside and again inside the class lock, so the lock is taken only while no
     * instance exists yet.
     */
    static TBUserManager getInstance() {
        if (mUserManager == null) {
            synchronized (TBUserManager.class){
                if (mUserManager == null){
                    mUserManager = new TBUserManager();
                }
            }
        }
        return mUserManager;
    }

    //初始化
    public void init(Context context) {
        // Stored before the guard, so a repeated init still swaps the context even though the user
        // data is not reloaded.
        this.context = context;
        if (init) {
            return;
        }
        init = true;
        // Only the first stored row is used; saveLoginData and clearLoginData empty the table
        // before inserting, so this code keeps at most one row there.
        List<TBUser> list = DaoManager.getInstance().getDaoSession().getTBUserDao().loadAll();
        if (!list.isEmpty()) {
            mLoginData = list.get(0);
            if (mLoginData != null) {
                // Restoring both tokens lets userAutoLogin and refreshToken work after a restart
                // without a new password login.
                token = mLoginData.getToken();
                refreshToken = mLoginData.getRefreshToken();
                userName = mLoginData.getEmail();
            }
        }
    }

    //釋放
    public void release() {
        // Queued login callbacks are dropped without being called; replies that arrive later see
        // init false and return early.
        mLoginCallbacks.clear();
        isLogining = false;
        mUserManager = null;
        init = false;
    }

    /**
     * 设置是否进行TCP连接登录
     * */
    @Override
    public void setNeedTcpLogin(boolean needTcpLogin) {
        this.needTcpLogin = needTcpLogin;
    }

    @Override
    public void removeLoginCallback(HttpFormatCallback<TBUser> callback) {
        mLoginCallbacks.remove(callback);
    }

    /**
     * 获取用户信息可以判断登录的状态。
     * 自动登录
     * 如果之前登录过会从数据库中拿出Token进行登录，会在onSuccess回调中返回获取到的用户信息
     * 调用该方法后getTBUserManager().hasLogin() 的可以判断是否有登录
     */
    @Override
    public HttpTask userAutoLogin(HttpFormatCallback<TBUser> callback) {
        // The callback is queued before the token check, so with no stored token it is answered at
        // once with code 1 and the method returns null; otherwise it waits for the profile fetch
        // that loginGetUserInfo starts.
        mLoginCallbacks.add(callback);
        if (TextUtils.isEmpty(token)) {
            doLoginFailureCallback(null, 1, "token is null");
        } else {
            return loginGetUserInfo();
        }
        return null;
    }

    /**
     * 快速登录
     */
    @Override
    public HttpTask quickLogin(String userName, String authCode, HttpFormatCallback<TBUser> callback) {
        // While another login is in flight this returns null and the given callback is never
        // called.
        if (isLogining) {
            return null;
        }
        // Set before the request goes out and cleared only when the shared fan-out answers the
        // queued callbacks.
        isLogining = true;
        mLoginCallbacks.add(callback);
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.APP_QUICK_LOGIN);
        // The initial capacity of 0 only sizes the map; it grows on the first put.
        Map<String, Object> params = new HashMap<>(0);
        params.put(HttpUrl.PARAM_USER_NAME, userName);
        params.put("code", authCode);
        params.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        request.setParms(params);
        // The reply goes through getLoginCallback, which stores the tokens and then fetches the
        // profile before any caller is answered.
        request.setCallback(getLoginCallback());
        return doJsonPost(request);
    }

    @Override
    public HttpTask userLogin(String userName, String password, HttpFormatCallback<TBUser> callback) {
        // Unlike quickLogin, a busy or uninitialised manager answers the callback immediately with
        // code 265 "Data error" and does not queue it.
        if (isLogining || !init) {
            if (callback != null) {
                callback.onFailure(null, 265, "Data error");
            }
            return null;
        } else {
            mLoginCallbacks.add(callback);
            isLogining = true;
            HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.APP_LOGIN);
            Map<String, Object> params = new HashMap<>(0);
            params.put(HttpUrl.PARAM_USER_NAME, userName);
            // The password is sent both as plain text and as its MD5 digest under the password
            // key.
            params.put("plainText", password);
            params.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
            params.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
            request.setParms(params);
            request.setCallback(getLoginCallback());
            return doJsonPost(request);
        }
    }

    /**
     * 登录成功后返回
     */
    private void doLoginSuccessCallback(IHttpBaseTask task, TBUser user) {
        // Every non-null queued callback gets the same task and user; clearing the list and
        // resetting isLogining afterwards lets the next login start.
        for (HttpFormatCallback<TBUser> callback : mLoginCallbacks) {
            if (callback != null) {
                callback.onSuccess(task, user);
            }
        }
        mLoginCallbacks.clear();
        isLogining = false;
    }

    /**
     * Failure counterpart of the fan-out above: same order, clearing the queue and resetting
     * isLogining after every callback has run.
     */
    private void doLoginFailureCallback(IHttpBaseTask task, int code, String msg) {
        for (HttpFormatCallback<TBUser> callback : mLoginCallbacks) {
            if (callback != null) {
                callback.onFailure(task, code, msg);
            }
        }
        mLoginCallbacks.clear();
        isLogining = false;
    }

    /**
     * Second step of every login: the profile fetch uses whatever token is current, and its result
     * decides what the queued callers receive.
     */
    private HttpTask loginGetUserInfo() {
        return getUserInfo(new HttpFormatCallback<TBUser>() {
            @Override
            public void onSuccess(IHttpBaseTask task, TBUser data) {
                // After release the reply is ignored, so neither the queued callers nor
                // loginStatus change.
                if (!init) {
                    return;
                }
                loginStatus = true;
                // Callers are answered before the cloud login, token report and phone-info upload
                // start, so they can act on the user without waiting for those requests.
                doLoginSuccessCallback(task, data);

                // The cloud login starts only when enabled through setNeedTcpLogin and the cloud
                // manager is not already logged in; it uses the user id just saved by getUserInfo
                // and the current token.
                if (needTcpLogin && !TBSdkManager.getTbCloudManager().isCloudLogin()) {
                    TBSdkManager.getTbCloudManager().cloudLogin(getUserId(), token);
                }
                // Both follow-up posts run with no callback, so their outcome never reaches the
                // login callers.
                reportToken(null);
                uploadPhoneInfo();
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (!init) {
                    return;
                }
                loginStatus = false;
                doLoginFailureCallback(task, code, msg);
            }
        });
    }

    /**
     * A new callback is built for each login request; it reads the "token" and "refresh_token"
     * fields of the JSON reply.
     */
    private HttpFormatCallback<JsonObject> getLoginCallback() {
        return new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject response) {
                if (!init) {
                    return;
                }
                loginStatus = true;
                JsonElement dataElement = response.get("token");
                JsonElement refreshTokenElement = response.get("refresh_token");
                // A reply without "refresh_token" leaves the previously stored refresh token in
                // place.
                if (refreshTokenElement != null) {
                    refreshToken = refreshTokenElement.getAsString();
                }

                // The token is kept only in memory here; it reaches the database when the profile
                // fetch calls saveLoginData. A reply without "token" fails all queued callers with
                // code 265.
                if (dataElement != null) {
                    token = dataElement.getAsString();
                    loginGetUserInfo();
                } else {
                    doLoginFailureCallback(task, 265, "Data error");
                }

            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (!init) {
                    return;
                }
                loginStatus = false;
                doLoginFailureCallback(task, code, msg);
            }
        };
    }

    /**
     * 登出
     */
    @Override
    public HttpTask userLogout(final HttpFormatCallback<JsonObject> callback) {
        // Logout is a GET carrying the current token; local data is cleared only if the server
        // call succeeds, so on failure the session stays as it was.
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.APP_LOGOUT);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, token);
        request.setCallback(new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject response) {
                TBSdkManager.getTbCloudManager().cloudLogout();
                // Local data is cleared before the caller's onSuccess, so hasLogin already returns
                // false inside that callback.
                clearLoginData();
                if (callback != null) {
                    callback.onSuccess(task, response);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }
        });

        return doGet(request);
    }

    @Override
    public HttpTask register(String userName, String password, String authCode, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // An account that CloudUtils.isMobile accepts is sent as phone with checkEmail 0; any
        // other account goes as email with checkEmail 1.
        if (CloudUtils.isMobile(userName)) {
            params.put("phone", userName);
            params.put("checkEmail", 0);
        } else {
            params.put("email", userName);
            params.put("checkEmail", 1);
        }
        params.put("plainText", password);
        params.put("code", authCode);
        params.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
        params.put("userType", 2);
        params.put(HttpUrl.PARAM_COMPANY_ID, TBCloudManager.getInstance().getCompanyId());
        params.put("registerType", 0);
        // countryId is sent empty in this variant; registerForInternational passes the caller's
        // value instead.
        params.put("countryId", "");
        params.put("zoneId", AppTool.getTimeZoneID());
        params.put("os", Constant.OS.toLowerCase(Locale.getDefault()));
        // The authorization header carries the current token, which is empty or null when nobody
        // has logged in yet.
        return getHttpTaskWhitHead(callback, params, HttpUrl.REGISTER_ACCOUNT);
    }


    @Override
    public HttpTask registerForInternational(String userName, String password, String countryId, String code, HttpFormatCallback<JsonObject> callback) {
        // The same account string is sent as both userName and email.
        Map<String, Object> params = new HashMap<>(0);
        params.put("userName", userName);
        params.put("email", userName);
        params.put("plainText", password);
        params.put("code", code);
        params.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
        params.put("userType", 2);
        params.put(HttpUrl.PARAM_COMPANY_ID, TBCloudManager.getInstance().getCompanyId());
        params.put("registerType", 0);
        params.put("countryId", countryId);
        // The zone here is the short display name of the default time zone with daylight time
        // selected, while register sends AppTool.getTimeZoneID.
        params.put("zoneId", TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT));
        params.put("os", Constant.OS.toLowerCase(Locale.getDefault()));
        return getHttpTaskWhitHead(callback, params, HttpUrl.REGISTER_ACCOUNT);
    }

    /**
     * 上报token
     */
    @Override
    public HttpTask reportToken(HttpFormatCallback<JsonObject> callback) {
        // Builds the language tag from the first configured locale: the locale list on API 24 and
        // later, the single locale field before that.
        Locale locale;
        Map<String, Object> params = new HashMap<>(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Language is lower-cased and country upper-cased, so language "en" with country "us"
        // gives "en-US"; a locale with no country gives "en-".
        params.put("language", locale.getLanguage().toLowerCase(Locale.getDefault()) + "-" + locale.getCountry().toUpperCase(Locale.getDefault()));
        params.put(HttpUrl.PARAM_USER_ID, getUserId());
        params.put("os", Constant.OS.toLowerCase(Locale.getDefault()));
        params.put("phoneToken", "");
        params.put("zoneId", AppTool.getTimeZoneID());
        params.put("source", TBSdkManager.getTbCloudManager().getSource());
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.REPORT_TOKEN);
        // The header token is read through the manager that TBSdkManager returns rather than from
        // this object's field.
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, TBSdkManager.getTBUserManager().getToken());
        request.setParms(params);
        // The callback may be null, as when loginGetUserInfo calls this after a login.
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * 获取用户信息
     */
    @Override
    public HttpTask getUserInfo(final HttpFormatCallback<TBUser> callback) {
        // Posted with the current token; the reply replaces the cached user whole, and
        // saveLoginData then writes the in-memory token pair into that new record before storing
        // it.
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.GET_SELF_INFO);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, token);
        request.setCallback(new HttpFormatCallback<TBUser>() {
            @Override
            public void onSuccess(IHttpBaseTask task, TBUser data) {
                mLoginData = data;
                saveLoginData();
                if (callback != null) {
                    // The caller receives the same object that was just stored.
                    callback.onSuccess(task, mLoginData);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }
        });
        return doJsonPost(request);
    }

    @Override
    public HttpTask getAccountInfo(String userId, HttpFormatCallback<TBUser> callback) {
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_ID, userId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_ACCOUNT_INFO);
    }

    /**
     * 设置用户名称
     */
    @Override
    public HttpTask modifyUserName(String psw, final String userName, final HttpFormatCallback<JsonObject> callback) {
        // The MD5 of the password goes with the new name; on success the cached user's name is
        // changed and stored, so a cached user record must exist.
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_NAME, userName);
        parms.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(psw));
        return getHttpTaskWhitHead(new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject response) {
                mLoginData.setUserName(userName);
                saveLoginData();
                if (callback != null) {
                    callback.onSuccess(task, response);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }
        }, parms, HttpUrl.MODIFY_USER_NAME);
    }

    /**
     * 设置用户头像
     */
    @Override
    public HttpTask modifyAvatar(String fileUrl, final HttpFormatCallback<String> callback) {
        // Failures before any request use code 262 with a null task and return null: a missing
        // file, a file that does not decode to a bitmap, or an empty Base64 string.
        File file = new File(fileUrl);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                if (callback != null){
                    callback.onFailure(null, 262, "Get bitmap return null");
                }
                return null;
            }
            String fileBase64 = Base64Util.bitmap2Base64(bitmap);
            String fileMd5 = CloudUtils.getFileMd5(file);
            // The bitmap is recycled once the Base64 text and the file MD5 have been computed,
            // since only those two values are sent.
            bitmap.recycle();
            // Only the Base64 text is checked here; the MD5 value is sent as returned.
            if (TextUtils.isEmpty(fileBase64)) {
                if (callback != null){
                    callback.onFailure(null, 262, "Get File Md5 return null");
                }
            } else {
                Map<String, Object> parms = new HashMap<>(0);
                parms.put("md5", fileMd5);
                parms.put(HttpUrl.PARAM_USER_ID, getUserId());
                parms.put("headImage", fileBase64);
                return getHttpTaskWhitHead(new HttpFormatCallback<JsonObject>() {
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject response) {
                        // The new image address comes back in the "url" field; it is written into
                        // the cached AppUserInfo and stored, and the caller gets it back through
                        // getHeadImgUrl.
                        mLoginData.getAppUserInfo().setHeadImgUrl(response.get("url").getAsString());
                        saveLoginData();
                        if (callback != null) {
                            callback.onSuccess(task, getHeadImgUrl());
                        }
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int code, String msg) {
                        if (callback != null) {
                            // The failure is passed on with a null task instead of the request
                            // task.
                            callback.onFailure(null, code, msg);
                        }
                    }
                }, parms, HttpUrl.MODIFY_HEAD_IMAGE);
            }
        } else {
            if (callback != null){
                callback.onFailure(null, 262, "File not exists");
            }
        }
        // Reached on the failure branches; only the upload branch returns a task.
        return null;
    }

    /**
     * 修改密码
     */
    @Override
    public HttpTask modifyPassword(String account, String password, String authCode, final HttpFormatCallback<JsonObject> callback) {
        // Code-verified password change: the new password goes as MD5 and as plain text with
        // visiteType 1; nothing cached changes.
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_NAME, account);
        parms.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
        parms.put("code", authCode);
        parms.put("plainText", password);
        parms.put("visiteType", 1);

        return getHttpTaskWhitHead(callback, parms, HttpUrl.MODIFY_PASSWORD);
    }


    @Override
    public HttpTask modifyPasswordByOldPwd(String account, String newPwd, String oldPwd, final HttpFormatCallback<JsonObject> callback) {
        // Both old and new passwords are sent as MD5 digests, with the new one also in plain text.
        Map<String, Object> parms = new HashMap<>(0);

        parms.put(HttpUrl.PARAM_USER_NAME, account);
        parms.put("newpwd", AESCFactory.getMd5().encryptMD5(newPwd));
        parms.put("oldpwd", AESCFactory.getMd5().encryptMD5(oldPwd));
        parms.put("plainText", newPwd);
        // companyId is a fixed string here, while most other methods take it from the cloud
        // manager.
        parms.put("companyId", "COMPANY_ID_PLACEHOLDER");
        return getHttpTaskWhitHead(callback, parms, HttpUrl.MODIFY_PASSWORD_BY_OLDPWD);
    }

    /**
     * 忘记密码
     */
    @Override
    public HttpTask forgotPassword(String account, String password, String authCode, final HttpFormatCallback<JsonObject> callback) {
        // Same fields as modifyPassword plus the company id from the cloud manager.
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_NAME, account);
        parms.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
        parms.put("code", authCode);
        parms.put("plainText", password);
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        parms.put("visiteType", 1);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.FORGOT_PASSWORD);

    }

    /**
     * 获取验证码
     */
    @Override
    public HttpTask getVerificationCode(String account, int type, final HttpFormatCallback<JsonObject> callback) {
        // The only request in this class that goes out signed through getHttpTaskWithSignature;
        // loginType is always 3 and type comes from the caller.
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_NAME, account);
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBCloudManager.getInstance().getCompanyId());
        parms.put("loginType", 3);
        parms.put("type", type);
        return getHttpTaskWithSignature(callback, parms, HttpUrl.GET_VERIFICATION_CODE);
    }

    /**
     * 修改账号
     */
    @Override
    public HttpTask modifyAccount(final String account, String psw, String identifyingCode, final HttpFormatCallback<JsonObject> callback) {
        // On success the cached user is updated from the account string, so a cached user record
        // must exist.
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_USER_NAME, account);
        parms.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(psw));
        parms.put("code", identifyingCode);
        parms.put("plainText", psw);
        parms.put(HttpUrl.PARAM_USER_ID, getUserId());

        return getHttpTaskWhitHead(new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                if (account.contains("@")) mLoginData.setEmail(account); else mLoginData.setPhone(account);
                saveLoginData();
                if (callback != null) {
                    callback.onSuccess(task, data);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }
        }, parms, HttpUrl.MODIFY_ACCOUNT);
    }


    /**
     * 刷新token
     */
    @Override
    public HttpTask refreshToken() {
        // Returns null without a request when the manager is not initialised, a refresh is already
        // running, or no refresh token is held.
        if (!init || refreshTokening || TextUtils.isEmpty(refreshToken)) {
            return null;
        } else {
            refreshTokening = true;
            HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.REFRESH_ACCESS_TOKEN);
            request.addHead(HttpUrl.PARAM_AUTHORIZATION, refreshToken);
            MyLogger.commLog().i("refreshToken start");
            request.setCallback(new HttpFormatCallback<JsonObject>() {
                @Override
                public void onSuccess(IHttpBaseTask httpTask, JsonObject data) {
                    refreshTokening = false;
                    // Only the access token is replaced; the refresh token stays, and
                    // saveLoginData stores both and posts the update event.
                    token = data.get("token").getAsString();
                    saveLoginData();
                    MyLogger.commLog().i("refreshToken onSuccess");
                }

                @Override
                public void onFailure(IHttpBaseTask httpTask, int code, String msg) {
                    MyLogger.commLog().i("refreshToken onFailure:" + code + "==" + msg);
                    // Clearing the flag on failure lets a later call try again; the old access
                    // token is kept.
                    refreshTokening = false;
                }
            });
            return doGet(request);
        }
    }

    /**
     * APP上传行为日志
     */
    @Override
    public HttpTask appUseRecord(int type, HttpFormatCallback<JsonObject> callback) {
        // Sends only while hasLogin would return true; otherwise it returns null and the callback
        // is never called.
        if (loginStatus) {
            Map<String, Object> parms = new HashMap<>(0);
            parms.put("type", type);
            return getHttpTaskWhitHead(callback, parms, HttpUrl.APP_USE_RECORD);
        } else {
            return null;
        }
    }

    /**
     * 登录后上传手机信息
     */
    private HttpTask uploadPhoneInfo() {
        // Posted right after login with no callback; the language field is always "chinese".
        Map<String, Object> parms = new HashMap<>(0);
        parms.put("os", Constant.OS.toLowerCase(Locale.getDefault()));
        parms.put("brand", Build.MANUFACTURER);
        parms.put("sysVersion", Build.VERSION.RELEASE);
        parms.put("hardwareVersion", AppTool.getPhoneCompany() + " " + AppTool.getPhoneModel());
        String version = "";
        // Appending the version code to an empty string makes it text, so code 42 is sent as "42".
        version += AppTool.getAppVersionCode(context);
        parms.put("softwareVersion", version);
        parms.put("language", "chinese");
        return getHttpTaskWhitHead(null, parms, HttpUrl.ADD_PHONE_INFO);
    }

    /**
     * Posts without an authorization header; in this class only thirdLogin uses it, since no token
     * exists before that login.
     */
    private HttpTask getHttpTask(HttpCallback callback, Map<String, Object> params, String url) {
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(url);
        request.setParms(params);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * Reads the token at call time, so a request built before login or after clearLoginData
     * carries an empty or null header.
     */
    private HttpTask getHttpTaskWhitHead(HttpCallback callback, Map<String, Object> params, String url) {
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(url);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, token);
        request.setParms(params);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * The signature is the Base64 form of the UTF-8 JSON of the parameters, AES-encrypted under
     * the MD5 of the timestamp in seconds joined with a fixed suffix.
     */
    private HttpTask getHttpTaskWithSignature(HttpCallback callback, Map<String, Object> params, String url) {
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(url);
        Gson gson = new Gson();
        String s = gson.toJson(params);
        // UTF-8 is a charset every Java runtime must support, so the catch branch and the empty
        // fallback array are not reached in practice.
        byte[] src = new byte[0];
        try {
            src = s.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Whole seconds: 12345678 ms becomes 12345, and the same value is joined into the key text
        // and sent in the timestamp header.
        long time = System.currentTimeMillis()/1000;
        String string = time+"SIGNATURE_SALT_PLACEHOLDER";
        String result = Base64Util.encodeToString(EncryptHelper.aesEncrypt(src,EncryptHelper.string2MD5(string)));
        Log.i("tag", "test: "+result);
        request.addHead(HttpUrl.PARAM_SIGNATURE, result);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, token);
        request.addHead(HttpUrl.PARAM_TIMESTAMP, String.valueOf(time));
        request.setParms(params);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * 获取登录token
     */
    @Override
    public String getToken() {
        return token;
    }

    /**
     * 是否有登录 true：登录成功 false:未登录
     */
    @Override
    public boolean hasLogin() {
        return loginStatus;
    }

    /**
     * 获取用户Id
     */
    @Override
    public String getUserId() {
        // Each profile getter returns "" while no user is cached instead of null.
        return mLoginData == null ? "" : mLoginData.getUserId();
    }

    /**
     * 获取用户名称
     */
    @Override
    public String getUserName() {
        return mLoginData == null ? "" : mLoginData.getUserName();
    }

    /**
     * 获取邮箱
     */
    @Override
    public String getEmail() {
        return mLoginData == null ? "" : mLoginData.getEmail();
    }

    /**
     * 获取用户手机号
     */
    @Override
    public String getPhone() {
        return mLoginData == null ? "" : mLoginData.getPhone();
    }

    /**
     * 获取用户类型
     */
    @Override
    public int getUserType() {
        // -1 stands for no cached user or no user type on it.
        return (mLoginData == null || mLoginData.getUserType() == null)
                ? -1 : Integer.valueOf(mLoginData.getUserType());
    }

    /**
     * 获取用户头像
     */
    @Override
    public String getHeadImgUrl() {
        return (mLoginData == null || mLoginData.getAppUserInfo() == null)
                ? "" : mLoginData.getAppUserInfo().getHeadImgUrl();
    }

    /**
     * 获取用户基础信息
     */
    @Override
    public TBUser getLoginData() {
        // Returns the live cached object, which may be null before init finds a stored user or
        // before the first profile fetch.
        return mLoginData;
    }

    /**
     * 获取用户App信息
     */
    @Override
    public AppUserInfo getAppUserInfo() {
        // A new empty AppUserInfo is returned only when no user is cached; a cached user without
        // app info yields null.
        return mLoginData == null ? new AppUserInfo() : mLoginData.getAppUserInfo();
    }

    /**
     * 保存用户登录信息
     */
    private void saveLoginData() {
        // Creating an empty user when none is cached lets a token refresh be stored before any
        // profile has been fetched.
        if (mLoginData == null) {
            mLoginData = new TBUser();
        }
        mLoginData.setRefreshToken(refreshToken);
        mLoginData.setToken(token);
        // Emptying the table first keeps it at a single row, which is the row init reads back on
        // the next start.
        DaoManager.getInstance().getDaoSession().getTBUserDao().deleteAll();
        DaoManager.getInstance().getDaoSession().getTBUserDao().insertOrReplace(mLoginData);
        XgEvent event = new XgEvent();
        event.setAction("com.xg.roomba.cloud.TAG_FOR_UPDATE_USER_INFO");
        // Listeners on the default EventBus receive this action after every save, including token
        // refreshes.
        EventBus.getDefault().post(event);
    }

    @Override
    public void clearLoginData() {
        // Tokens are emptied in memory, the cloud push queue is cleared, and the cached user keeps
        // its profile fields but loses its tokens and app info.
        loginStatus = false;
        token = "";
        refreshToken = "";
        TBSdkManager.getTbCloudManager().clearPushQueue();
        mLoginData.setRefreshToken("");
        mLoginData.setToken("");
        mLoginData.setAppUserInfo(null);
        DaoManager.getInstance().getDaoSession().getTBUserDao().deleteAll();
        // The stripped user row is stored again, so after a restart init finds the profile but an
        // empty token, and userAutoLogin fails at once; no update event is posted here.
        DaoManager.getInstance().getDaoSession().getTBUserDao().insert(mLoginData);
    }

    @Override
    public String getWechat() {
        // The social account getters read from the cached AppUserInfo and return "" when the user
        // or its app info is missing.
        return (mLoginData == null || mLoginData.getAppUserInfo() == null)
                ? "" : mLoginData.getAppUserInfo().getWechat();
    }

    @Override
    public String getQQ() {
        return (mLoginData == null || mLoginData.getAppUserInfo() == null)
                ? "" : mLoginData.getAppUserInfo().getQq();
    }

    @Override
    public String getWeiBo() {
        return (mLoginData == null || mLoginData.getAppUserInfo() == null)
                ? "" : mLoginData.getAppUserInfo().getWeibo();
    }

    @Override
    public HttpTask updateQQ(String qq, HttpFormatCallback<JsonObject> callback) {
        return null;
    }

    @Override
    public HttpTask updateWechat(String weChat, HttpFormatCallback<JsonObject> callback) {
        return null;
    }

    @Override
    public HttpTask updateWeibo(String weibo, HttpFormatCallback<JsonObject> callback) {
        return null;
    }

    @Override
    public HttpTask thirdLogin(String account, String nickname, String accessToken, int type, HttpFormatCallback<TBUser> callback) {
        // Uses the same single-login guard as quickLogin, returning null and never calling back
        // while another login is in flight.
        if (isLogining) {
            return null;
        }
        isLogining = true;
        mLoginCallbacks.add(callback);

        Map<String, Object> params = new HashMap<>(0);
        params.put("thirdId", account);
        params.put("thirdToken", accessToken);
        params.put("type", type);
        params.put("userType", 2);
        params.put("companyId", TBSdkManager.getTbCloudManager().getCompanyId());
        params.put("thirdName", nickname);

        // Sent without a token header; a reply with "token" continues through getLoginCallback
        // into the profile fetch like a password login.
        return getHttpTask(getLoginCallback(), params, HttpUrl.THIRD_LOGIN);
    }

    /**
     * 第三方登录绑定
     * account：第三方提供的账号
     * accessToken：第三方提供的accessToken
     * loginName 登录名
     * pwd 登录密码
     * companyId 登陆公司Id
     * thirdName 三方名字标志
     */
    @Override
    public HttpTask thirdBind(String account, String nickname, String accessToken, int type, String loginName, String password, HttpFormatCallback<JsonObject> callback) {
        // Binds the third-party id to an existing account named by loginName, whose password goes
        // as MD5; appInternationalFlag is always 0.
        Map<String, Object> params = new HashMap<>(0);
        params.put("thirdId", account);
        params.put("thirdToken", accessToken);
        params.put("type", type);
        params.put("userType", 2);
        params.put("companyId", TBSdkManager.getTbCloudManager().getCompanyId());
        params.put("userName", loginName);
        params.put(HttpUrl.PARAM_PASSWORD, AESCFactory.getMd5().encryptMD5(password));
        params.put("thirdName", nickname);
        params.put("appInternationalFlag", 0);
        return getHttpTaskWhitHead(callback, params, HttpUrl.THIRD_BIND);
    }

    /**
     * 第三方账号已登录绑定
     */
    @Override
    public HttpTask thirdBind(String account, String nickname, String accessToken, int type, HttpFormatCallback<JsonObject> callback) {
        // For an already logged-in user: no login name or password is sent, so the account is
        // identified only by the token header.
        Map<String, Object> params = new HashMap<>(0);
        params.put("thirdId", account);
        params.put("thirdToken", accessToken);
        params.put("type", type);
        params.put("userType", 2);
        params.put("thirdName", nickname);
        params.put("appInternationalFlag", 0);
        return getHttpTaskWhitHead(callback, params, HttpUrl.THIRD_BIND_LOGINED);
    }


    /**
     * 第三方解绑
     */
    @Override
    public HttpTask thirdUnbind(String thirdName, int type, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // The value passed as thirdName is sent under the thirdId key.
        params.put("thirdId", thirdName);
        params.put("appInternationalFlag", 0);
        params.put("type", type);
        return getHttpTaskWhitHead(callback, params, HttpUrl.THIRD_UNBIND);
    }


    /**
     * 获取第三方绑定账号信息
     */
    @Override
    public HttpTask thirdUserInfo(HttpFormatCallback<List<ThirdUserInfo>> callback) {
        // Sends an empty parameter map, so only the token header identifies the user.
        Map<String, Object> params = new HashMap<>(0);
        return getHttpTaskWhitHead(callback, params, HttpUrl.THIRD_USER_INFO);
    }

    /**
     * 获取商城消息
     */
    @Override
    public HttpTask getMallMessage(int pageSize, int pageNumber, HttpPageDataCallback<Message> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // Page size and number are passed through unchecked.
        params.put(HttpUrl.PARAM_PAGE_SIZE, pageSize);
        params.put(HttpUrl.PARAM_PAGE_NUMBER, pageNumber);
        return getHttpTaskWhitHead(callback, params, HttpUrl.MALL_MESSAGE);
    }

    /**
     * 获取设备消息
     * deviceId 设备对应id
     */
    @Override
    public HttpTask getDeviceMessage(String deviceId, int pageSize, int pageNumber, HttpPageDataCallback<Message> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        params.put(HttpUrl.PARAM_PAGE_SIZE, pageSize);
        params.put(HttpUrl.PARAM_PAGE_NUMBER, pageNumber);
        return getHttpTaskWhitHead(callback, params, HttpUrl.DEVICE_MESSAGE);
    }

    /**
     * 删除消息
     */
    @Override
    public HttpTask deleteMessage(int type, List<String> ids, String deviceId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("type", type);
        // A non-empty id list is sent as idList; a null or empty list sends "all" with 0 instead,
        // and deviceId is added only when non-empty.
        if (ids != null && ids.size() > 0) {
            params.put("idList", ids);//删除的消息id数组
        } else {
            params.put("all", 0);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }
        return getHttpTaskWhitHead(callback, params, HttpUrl.DELETE_MESSAGE);
    }

    /**
     * 管理员删除分享
     */
    @Override
    public HttpTask managerDeleteShare(String inviteId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("inviteId", inviteId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.MANAGER_DELETE_DEVICE_SHARE);
    }

    /**
     * 一键清除分享用户
     */
    @Override
    public HttpTask onKeyClearShare(HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // No parameters; the token header alone selects whose shares are cleared.
        return getHttpTaskWhitHead(callback, params, HttpUrl.ONE_KEY_CLEAR);
    }

    /**
     * 获取分享列表
     * pageNumber  当前页数
     * pageSize 每页显示数量
     */
    @Override
    public HttpTask loadDeviceShareList(int pageNumber, int pageSize, HttpPageDataCallback<DeviceShare> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // The keys are literal strings here, where the message queries above use the HttpUrl
        // constants.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        return getHttpTaskWhitHead(callback, params, HttpUrl.DEVICE_SHARE_LIST);
    }

    /**
     * 分享用户删除邀请列表
     * inviteId 分享邀请id
     */
    @Override
    public HttpTask sharedUserDeleteInvite(String inviteId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("inviteId", inviteId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.SHARED_USER_DELETE_INVITE);
    }

    /**
     * 加载订单列表
     */
    @Override
    public HttpTask loadMaintainList(MaintainOrderRequest request, HttpPageDataCallback<MaintainOrder> callback) {
        // The request must be non-null; pageSize and pageNo are always sent, while each string
        // filter is added only when non-empty.
        Map<String, Object> params = new HashMap<>(0);
        if (!TextUtils.isEmpty(request.getStartTime())) {
            params.put("startTime", request.getStartTime());
        }
        if (!TextUtils.isEmpty(request.getEndTime())) {
            params.put("endTime", request.getEndTime());
        }
        params.put("pageSize", request.getPageSize());
        params.put("pageNo", request.getPageNo());
        if (!TextUtils.isEmpty(request.getStatus())) {
            params.put("status", request.getStatus());
        }
        if (!TextUtils.isEmpty(request.getRepairNo())) {
            params.put("repairNo", request.getRepairNo());
        }
        if (!TextUtils.isEmpty(request.getOuterNo())) {
            params.put("outerNo", request.getOuterNo());
        }
        if (!TextUtils.isEmpty(request.getChargeStatus())) {
            params.put("chargeStatus", request.getChargeStatus());
        }
        return getHttpTaskWhitHead(callback, params, HttpUrl.LOAD_MAINTAIN_ORDER_LIST);
    }

    /**
     * 提交申请
     */
    @Override
    public HttpTask applyToMaintain(String productCategoryId, String productId, MaintainApplyRequest request, String imageIds, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("productCategoryId", productCategoryId);
        params.put("productId", productId);
        // The MaintainApplyRequest object is placed in the map as is, and imageIds only when
        // non-empty.
        params.put("salesRepairInfoJson", request);
        if (!TextUtils.isEmpty(imageIds)) {
            params.put("imageIds", imageIds);
        }
        return getHttpTaskWhitHead(callback, params, HttpUrl.APPLY_TO_MAINTAIN);
    }

    /**
     * 获取报修详情
     */
    @Override
    public HttpTask loadMaintainProcessList(String repairNo, String outerNo, HttpFormatCallback<MaintainProcessList> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("repairNo", repairNo);
        params.put("outerNo", outerNo);
        return getHttpTaskWhitHead(callback, params, HttpUrl.LOAD_MAINTAIN_PROCESS_INFO);
    }

    @Override
    public HttpTask uploadMaintainImg(String file, HttpFormatCallback<UploadResult> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // The file argument is sent as the given string under "file".
        params.put("file", file);
        return getHttpTaskWhitHead(callback, params, HttpUrl.UPLOAD_MAINTAIN_IMG);
    }

    @Override
    public HttpTask deleteMaintainImg(String imageId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("id", imageId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.DELETE_MAINTAIN_IMG);
    }

    /**
     * 微信小程序跳转商城
     */
    @Override
    public HttpTask repairPurchase(String url, String num, String wxid, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("url", url);
        params.put("num", num);
        params.put("wxid", wxid);
        return getHttpTaskWhitHead(callback, params, HttpUrl.REPAIR_PURCHASE);
    }

    @Override
    public HttpTask mall(String wxid, HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // The wxid value is sent under the goodsNumber key, and only when non-empty.
        if (!TextUtils.isEmpty(wxid)) {
            params.put("goodsNumber", wxid);
        }
        return getHttpTaskWhitHead(callback, params, HttpUrl.GET_MALL);
    }

    @Override
    public HttpTask ad(HttpFormatCallback<AdListEntity> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        return getHttpTaskWhitHead(callback, params, HttpUrl.AD);
    }


    @Override
    public HttpTask setDefaultAddr(String addrId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("addrId", addrId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.DEFAULT_ADDR);
    }

    @Override
    public HttpTask deleteAddr(String addrId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("addrId", addrId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.DELETE_ADDR);
    }

    @Override
    public HttpTask editAddr(ShippingAddress shippingAddress, HttpFormatCallback<String> callback) {
        // The ShippingAddress object itself is the request body instead of a parameter map.
        HttpJsonRequest<ShippingAddress> request = new HttpJsonRequest<>(HttpUrl.EDIT_ADDR);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, token);
        request.setParms(shippingAddress);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * App用户协议
     */
    @Override
    public HttpTask appUserProtocol(HttpFormatCallback<String> callback) {
        // The three protocol getters differ only in the type constant passed to voiceAccessGuide.
        return voiceAccessGuide(HttpUrl.USER_AGREEMENT_TYPE, callback);
    }

    /**
     * App隐私协议
     */
    @Override
    public HttpTask appPrivacyProtocol(HttpFormatCallback<String> callback) {
        return voiceAccessGuide(HttpUrl.PRIVACY_TYPE, callback);
    }

    /**
     * App免责声明
     */
    @Override
    public HttpTask appDisclaimer(HttpFormatCallback<String> callback) {
        return voiceAccessGuide(HttpUrl.DISCLAIMER_TYPE, callback);
    }

    /**
     * 获取协议，返回其html5Url
     */
    @Override
    public HttpTask voiceAccessGuide(int type, HttpFormatCallback<String> callback) {
        // Posted without a token header; the caller receives only the "html5Url" field of the
        // reply.
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(HttpUrl.APP_PROTOCOL);
        Map<String, Object> params = new HashMap<>(0);
        params.put(HttpUrl.PROTOCOL_PARAM_TYPE, type);
        request.setParms(params);
        request.setCallback(new HttpFormatCallback<JsonObject>() {
            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }

            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                if (callback != null) {
                    callback.onSuccess(task, data.get("html5Url").getAsString());
                }
            }
        });
        return doJsonPost(request);
    }

    @Override
    public HttpTask messageRead(String messageId, HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("msgCode", messageId);
        return getHttpTaskWhitHead(callback, params, HttpUrl.APP_MESSAGE_READ);
    }

    @Override
    public HttpTask unReadMessageList(int pageNum, HttpPageDataCallback<MessageRelease> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("pageNumber", pageNum);
        // The page size is always 10; only the page number comes from the caller.
        params.put("pageSize", 10);
        return getHttpTaskWhitHead(callback, params, HttpUrl.APP_MESSAGE_UNREAD);
    }

    @Override
    public HttpTask getCountryList(HttpFormatCallback<List<CountryEntity>> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // Only the first page is requested.
        params.put("pageNumber", 1);
        return getHttpTaskWhitHead(callback, params, HttpUrl.USER_SEARCH_COUNTRY_LIST);
    }

    @Override
    public HttpTask sendDataToEmail(String password, String mail, String dataType,
                                    HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // The password goes as MD5; the user id comes from the manager that TBSdkManager returns.
        params.put("userId", TBSdkManager.getTBUserManager().getUserId());
        params.put("password", AESCFactory.getMd5().encryptMD5(password));
        params.put("mail", mail);
        params.put("dataType", dataType);
        return getHttpTaskWhitHead(callback, params, HttpUrl.SEND_DATA_TO_MAIL);
    }

    @Override
    public HttpTask changeEmail(String email, String password, String authCode, HttpFormatCallback<String> callback) {

        Map<String, Object> params = new HashMap<>(0);
        params.put("userId", TBSdkManager.getTBUserManager().getUserId());
        params.put("password", AESCFactory.getMd5().encryptMD5(password));
        params.put("userName", email);
        params.put("code", authCode);
        params.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        // The country comes from the cached user, so a cached user record must exist before
        // calling this.
        params.put("countryId", mLoginData.getCountry());

        return getHttpTaskWhitHead(new HttpFormatCallback<String>() {
            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null) {
                    callback.onFailure(task, code, msg);
                }
            }

            @Override
            public void onSuccess(IHttpBaseTask task, String data) {
                // On success the cached email is replaced and stored, which also posts the update
                // event.
                mLoginData.setEmail(email);
                saveLoginData();
                if (callback != null) {
                    callback.onSuccess(task, data);
                }
            }
        }, params, HttpUrl.MODIFY_USER_NAME);
    }

    @Override
    public HttpTask changeLanguage(String language, HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("userId", TBSdkManager.getTBUserManager().getUserId());
        params.put("langId", language);

        return getHttpTaskWhitHead(new HttpFormatCallback<String>() {
            @Override
            public void onSuccess(IHttpBaseTask task, String data) {
                // Stored product categories are deleted before the caller hears of success, so
                // none saved under the previous language remain.
                DaoManager.getInstance().getDaoSession().getTBProductCategoryDao().deleteAll();
                // The callback must be non-null, since both branches call it without a check.
                callback.onSuccess(task, data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                callback.onFailure(task, code, msg);
            }
        }, params, HttpUrl.CHANGE_DEFAULT_LANGUAUE);
    }

    @Override
    public HttpTask getDomainByAccount(String account, int accountType, HttpFormatCallback<DomainEntity> callback) {
        // Posted without a token header; the account type goes under the key "accountTy".
        Map<String, Object> params = new HashMap<>(0);
        params.put("userName", account);
        params.put("accountTy", accountType);

        HttpJsonRequest<Map<String,Object>> request = new HttpJsonRequest<>(HttpUrl.GET_DOMAIN_BY_ACCOUNT);
        request.setParms(params);
        request.setCallback(new HttpFormatCallback<DomainEntity>() {
            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                if (callback != null){
                    callback.onFailure(task, code, msg);
                }
            }

            @Override
            public void onSuccess(IHttpBaseTask task, DomainEntity data) {
                // The reply is tagged with the account and replaces every stored domain row, so
                // that table keeps one record.
                data.setUserName(account);
                DaoManager.getInstance().getDaoSession().getDomainEntityDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getDomainEntityDao().insertOrReplace(data);
                if (callback != null){
                    callback.onSuccess(task,data);
                }
            }
        });
        return doJsonPost(request);
    }

    @Override
    public HttpTask closeAccount(String password, HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        // Only the MD5 of the password and the token header are sent; local session data is left
        // as is.
        params.put("password", AESCFactory.getMd5().encryptMD5(password));

        return getHttpTaskWhitHead(callback, params, HttpUrl.USER_CLOSE_ACCOUNT);
    }

    @Override
    public HttpTask closeAccountChina(String password, HttpFormatCallback<String> callback) {
        Map<String, Object> params = new HashMap<>(0);
        params.put("password", AESCFactory.getMd5().encryptMD5(password));

        // Same request as closeAccount, sent to a different endpoint.
        return getHttpTaskWhitHead(callback, params, HttpUrl.USER_CLOSE_ACCOUNT_CHINA);
    }
}
