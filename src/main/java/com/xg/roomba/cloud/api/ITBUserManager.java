/*
 * Contract for the user's account, made of two kinds of members. Synchronous getters return values
 * directly and take no callback. Asynchronous HTTP requests cover login, registration,
 * verification codes, profile edits, third-party binding, device sharing, maintenance orders,
 * addresses, messages and legal texts. Each request returns an HttpTask and hands its parsed
 * result to the callback. The callback's type argument names the expected payload, for example
 * TBUser for the login calls, or a page callback for paged lists.
 */
package com.xg.roomba.cloud.api;

import com.google.gson.JsonObject;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.xg.roomba.cloud.entity.AdListEntity;
import com.xg.roomba.cloud.entity.AppUserInfo;
import com.xg.roomba.cloud.entity.CountryEntity;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.DomainEntity;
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

import java.util.List;

/**
 * 用户相关逻辑接口
 */
public interface ITBUserManager {

    /**
     * Verification code kinds. The numbering is not contiguous, since 7 follows 3, so code that
     * maps these values to ranges or array indexes must not assume they run from 0 to n.
     */
    int VERIFICATION_CODE_REGISTER = 0;
    int VERIFICATION_CODE_RESET_PASSWORD = 1;
    int VERIFICATION_CODE_FORGOT_PASSWORD = 2;
    int VERIFICATION_CODE_MODIFY_ACCOUNT = 3;
    int VERIFICATION_CODE_QUICK_LOGIN = 7;
    /**
     * Login type values 1 and 2. The same numbers also occur among the verification code values
     * above, so a bare int does not tell which set it belongs to.
     */
    int LOGIN_TYPE_ADMIN = 1;
    int LOGIN_TYPE_USER = 2;

    /**
     * Answers from the client side with no callback and no HttpTask, unlike the request methods
     * below.
     */
    public boolean hasLogin();

    /**
     * Returned directly; refreshToken further down takes no callback, so its only handle is the
     * HttpTask it returns.
     */
    public String getToken();

    /**
     * Returns AppUserInfo, a different type from the TBUser that getLoginData and the login
     * callbacks carry.
     */
    AppUserInfo getAppUserInfo();

    /**
     * Each of the String getters from here on returns one value directly, with no callback and no
     * error path other than the returned value itself.
     */
    String getUserId();

    String getUserName();

    public String getPhone();

    public String getEmail();

    public String getHeadImgUrl();

    /**
     * These three getters mirror the updateQQ, updateWechat and updateWeibo requests below, each
     * of which takes a single String name.
     */
    public String getQQ();

    public String getWechat();

    public String getWeiBo();

    /**
     * Returns a plain int rather than an enum. Compare it against named constants rather than
     * literals, since 1 and 2 carry different meanings in this interface.
     */
    public int getUserType();

    /**
     * Unlike userLogout, this returns no HttpTask and takes no callback, so callers get no result
     * to wait on.
     */
    public void clearLoginData();


    /**
     * Setter only; this interface has no matching getter to read the flag back.
     */
    void setNeedTcpLogin(boolean login);

    /**
     * Returns the same TBUser type that userLogin, quickLogin, userAutoLogin and thirdLogin
     * deliver to their callbacks.
     */
    TBUser getLoginData();


    /**
     * 获取用户信息
     *
     * @param callback 回调
     * @return HttpTask
     */
    public HttpTask getUserInfo(HttpFormatCallback<TBUser> callback);


    /**
     * 验证码获取
     *
     */
    public HttpTask getVerificationCode(String accountName, int type, HttpFormatCallback<JsonObject> callback);

    /**
     * 快登登录
     *
     */
    public HttpTask quickLogin(String phoneNum, String verificationCode, HttpFormatCallback<TBUser> callback);


    /**
     * 忘记密码
     *
     */
    public HttpTask forgotPassword(String accountName, String newPassword, String verificationCode, HttpFormatCallback<JsonObject> callback);

    /**
     * 用户通过用户名密码登陆，一般用于普通用户
     */
    public HttpTask userLogin(String userName, String password, HttpFormatCallback<TBUser> callback);

    /**
     * 用户自动登录
     */
    public HttpTask userAutoLogin(HttpFormatCallback<TBUser> callback);


    /**
     * 用户退出登陆
     */
    public HttpTask userLogout(HttpFormatCallback<JsonObject> callback);

    /**
     * 修改账号邮箱绑定
     *
     */
    public HttpTask modifyAccount(String userId, String verificationCode, String accountName, HttpFormatCallback<JsonObject> callback);

    /**
     * 修改绑定邮箱
     *
     */
    public HttpTask changeEmail(String oldAccount, String verificationCode, String newAccount, HttpFormatCallback<String> callback);

    /**
     * 修改语言
     *
     */
    public HttpTask changeLanguage(String oldAccount, HttpFormatCallback<String> callback);

    /**
     * 修改密码
     *
     */
    public HttpTask modifyPassword(String accountName, String verificationCode, String newPassword, HttpFormatCallback<JsonObject> callback);

    /**
     * 根据原密码的修改
     *
     */
    public HttpTask modifyPasswordByOldPwd(String oldVeriPwd, String newVeriPwd, String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 数据发送到邮箱
     *
     */
    public HttpTask sendDataToEmail(String title, String email, String content, HttpFormatCallback<String> callback);


    /**
     * 修改用户名
     *
     */
    HttpTask modifyUserName(String name, String userid, HttpFormatCallback<JsonObject> callback);

    /**
     * 修改头像
     *
     */
    HttpTask modifyAvatar(String avatar, HttpFormatCallback<String> callback);


    /**
     * 修改微信
     *
     */
    HttpTask updateWechat(String name, HttpFormatCallback<JsonObject> callback);

    /**
     * 修改qq
     *
     */
    HttpTask updateQQ(String name, HttpFormatCallback<JsonObject> callback);


    /**
     * 修改微博
     *
     */
    HttpTask updateWeibo(String name, HttpFormatCallback<JsonObject> callback);


    /**
     * 第三方绑定
     */
    HttpTask thirdBind(String openId, String token, String type, int source, HttpFormatCallback<JsonObject> callback);

    /**
     * Unbinding takes only the openId and source. Each thirdBind overload takes more: a token and
     * type in one, and a unionId, access token and report strings in the other.
     */
    HttpTask thirdUnbind(String openId, int source, HttpFormatCallback<JsonObject> callback);

    /**
     * 获取绑定的第三方账号列表
     *
     * @param callback
     * @return
     */
    HttpTask thirdUserInfo(HttpFormatCallback<List<ThirdUserInfo>> callback);

    /**
     * 第三方登录接口
     *
     * @param openId   openid
     * @param unionId  unionid
     * @param ttt      access_token
     * @param source   账号類型
     * @param callback 回调
     * @return HttpTask
     */
    HttpTask thirdLogin(String openId,
            String unionId,
            String ttt,
            int source,
            HttpFormatCallback<TBUser> callback);

    /**
     * 第三方绑定
     *
     * @param openId     openid
     * @param unionId    unionid
     * @param ttt        access_token
     * @param source     账号類型
     * @param callback   回调
     * @return HttpTask
     */
    HttpTask thirdBind(String openId,
            String unionId,
            String ttt,
            int source,
            String reportVer,
            String reportFirm,
            HttpFormatCallback<JsonObject> callback);


    /**
     * 设备邀请列表
     *
     * @param startRecordIndex
     * @param recordCount
     * @return HttpTask
     */
    HttpTask loadDeviceShareList(int startRecordIndex,
            int recordCount,
            HttpPageDataCallback<DeviceShare> callback);


    /**
     * 删除分享
     *
     * @param id
     * @param callback
     * @return
     */
    HttpTask managerDeleteShare(String id, HttpFormatCallback<JsonObject> callback);

    /**
     * app一键清空设备
     *
     * @param callback
     * @return
     */
    HttpTask onKeyClearShare(HttpFormatCallback<JsonObject> callback);

    /**
     * 作为被共享用户去删除记录
     */
    HttpTask sharedUserDeleteInvite(String shareRecordId, HttpFormatCallback<JsonObject> callback);


    /**
     * 维修购买验证
     *
     */
    HttpTask repairPurchase(String orderId,
            String source,
            String companyId,
            HttpFormatCallback<JsonObject> callback);

    /**
     * Takes the same orderId and source pair as repairPurchase, and delivers a single
     * MaintainProcessList.
     */
    HttpTask loadMaintainProcessList(String orderId, String source, HttpFormatCallback<MaintainProcessList> callback);

    /**
     * Paged request whose filter is a MaintainOrderRequest object instead of index and count
     * arguments. Results arrive through a page callback of MaintainOrder.
     */
    HttpTask loadMaintainList(MaintainOrderRequest request, HttpPageDataCallback<MaintainOrder> callback);

    /**
     * 商城跳转
     *
     */
    HttpTask mall(String timeStemp, HttpFormatCallback<String> callback);

    /**
     * 未读消息列表
     *
     */
    HttpTask unReadMessageList(int startRecordIndex,
            HttpPageDataCallback<MessageRelease> callback);


    /**
     * 消息已读
     *
     */
    HttpTask messageRead(String userId, HttpFormatCallback<String> callback);


    /**
     * 语音接入指南
     *
     */
    HttpTask voiceAccessGuide(int index, HttpFormatCallback<String> callback);

    /**
     * 国际化注册使用
     */
    HttpTask registerForInternational(String accountName,
            String password,
            String verificationCode,
            String countryCode,
            HttpFormatCallback<JsonObject> callback);


    /**
     * Takes nothing but the callback and delivers a list of CountryEntity.
     * registerForInternational takes its countryCode as a String.
     */
    HttpTask getCountryList(HttpFormatCallback<List<CountryEntity>> callback);


    /**
     * 商城通知
     */
    HttpTask getMallMessage(int from, int length, HttpPageDataCallback<Message> callback);


    /**
     * 设备消息.
     */
    HttpTask getDeviceMessage(String userId, int start_record_index, int record_count, HttpPageDataCallback<Message> callback);

    /**
     * 删除信息
     */

    HttpTask deleteMessage(int type, List<String> messageId, String companyId, HttpFormatCallback<JsonObject> callback);

    /**
     * 获取设置的广告
     *
     * @param callback 回调
     * @return HttpTask
     */
    HttpTask ad(HttpFormatCallback<AdListEntity> callback);

    /**
     * 使用条款
     *
     */
    HttpTask appUserProtocol(HttpFormatCallback<String> callback);

    /**
     * Same shape as appUserProtocol and appPrivacyProtocol: no arguments, and the text arrives as
     * a String.
     */
    HttpTask appDisclaimer(HttpFormatCallback<String> callback);

    /**
     * 取消回调
     *
     */
    void removeLoginCallback(HttpFormatCallback<TBUser> callback);

    /**
     * 注销账号
     *
     */
    HttpTask closeAccount(String verificationCode, HttpFormatCallback<String> callback);


    /**
     * Same parameters as closeAccount, a verification code and a String callback. They are
     * separate methods, so the caller chooses which one to call.
     */
    HttpTask closeAccountChina(String verificationCode, HttpFormatCallback<String> callback);


    /**
     * 隐私条例
     */
    HttpTask appPrivacyProtocol(HttpFormatCallback<String> callback);

    /**
     * 上报记录
     *
     * @param type
     * @return
     */
    HttpTask appUseRecord(int type, HttpFormatCallback<JsonObject> callback);

    /**
     * 注册
     */
    HttpTask register(String userName, String password, String verificationCode, HttpFormatCallback<JsonObject> loadLoginCallback);

    /**
     * Looks up by user name plus an int type and delivers a DomainEntity. No token is among its
     * arguments.
     */
    HttpTask getDomainByAccount(String userName, int type, HttpFormatCallback<DomainEntity> loadLoginCallback);


    /**
     * Takes only a user name and delivers a TBUser, the same payload type as the login calls.
     */
    HttpTask getAccountInfo(String userName, HttpFormatCallback<TBUser> loadLoginCallback);

    /**
     * 上报token
     */
    HttpTask reportToken(HttpFormatCallback<JsonObject> loadLoginCallback);

    /**
     * 刷新token
     *
     * @return
     */
    HttpTask refreshToken();

    /**
     * 申请维修
     */
    HttpTask applyToMaintain(String orderId, String id, MaintainApplyRequest req, String list, HttpFormatCallback<JsonObject> loadLoginCallback);

    /**
     * Takes a single String, while editAddr and setDefaultAddr below take an address object and a
     * user id.
     */
    HttpTask deleteAddr(String text, HttpFormatCallback<JsonObject> loadLoginCallback);

    /**
     * Takes the image URL, whereas uploadMaintainImg takes a local file path and delivers an
     * UploadResult.
     */
    HttpTask deleteMaintainImg(String url, HttpFormatCallback<JsonObject> loadLoginCallback);

    /**
     * Takes a file path rather than bytes, so the file must still be readable when the request
     * runs.
     */
    HttpTask uploadMaintainImg(String filePath, HttpFormatCallback<UploadResult> loadLoginCallback);

    /**
     * Takes a whole ShippingAddress and delivers a String, unlike deleteAddr and setDefaultAddr,
     * which take one String and deliver a JsonObject.
     */
    HttpTask editAddr(ShippingAddress req, HttpFormatCallback<String> loadLoginCallback);

    /**
     * The only argument is a user id; no address identifier is passed.
     */
    HttpTask setDefaultAddr(String userId, HttpFormatCallback<JsonObject> loadLoginCallback);
}
