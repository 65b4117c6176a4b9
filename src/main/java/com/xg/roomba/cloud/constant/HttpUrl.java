/*
 * Builds the client's table of server endpoint URLs from three base addresses and holds fixed
 * request key names. setBaseUrl(String, String, String) stores the user, device and report bases
 * in private static fields, then runs initUrl, which joins each base with a fixed path and writes
 * the result into one public static String per endpoint. Until that call runs, every endpoint
 * field is null, so it must happen before any request reads them; each later call rebuilds all
 * endpoints from the new bases. The integer type codes and PARAM_ key strings are set at class
 * load and are not touched by initUrl.
 */
package com.xg.roomba.cloud.constant;

import com.xg.roomba.cloud.entity.DomainEntity;

public class HttpUrl {

    /**
     * Base for the login, account, address, mall and country endpoints; private, so only
     * setBaseUrl(String, String, String) changes it.
     */
    private static String USER_URL;
    /**
     * Base for device listing, binding, renaming, unbinding, invitation and sharing, product
     * category, firmware and SN lookup endpoints.
     */
    private static String DEVICE_URL;
    /**
     * Base for statistics, feedback, messages, push switch, experience bookings, cleaning records,
     * materials, repairs, guide, advertising and protocol endpoints.
     */
    private static String REPORT_URL;

    /**
     * Takes the three bases as given, with no checks. Each path starts with "/", so a base should
     * not end in a slash: a user base of "U" gives APP_LOGIN "U/appLogin/login", while "U/" gives
     * "U//appLogin/login". A null base is concatenated as the text "null", giving
     * "null/appLogin/login" rather than an exception.
     */
    public static void setBaseUrl(String user, String device, String report) {
        HttpUrl.USER_URL = user;
        HttpUrl.DEVICE_URL = device;
        HttpUrl.REPORT_URL = report;
        // initUrl reads the three fields, so it must run after all three assignments; run earlier,
        // it would build URLs from the previous bases or from null.
        initUrl();
    }

    public static void setBaseUrl(int type, DomainEntity domainEntity) {}

    /**
     * Each endpoint is one string concatenation, computed only here, so the fields are only as
     * current as the last setBaseUrl call. The base is chosen per line rather than per commented
     * section: DEVICE_LIST sits under the report heading but uses DEVICE_URL, while PUSH_SWITCH
     * and the cleaning record endpoints use REPORT_URL. USER_URL paths mix bare forms such as
     * "/account/..." with "/v1/..." and "/cn/..." forms.
     */
    private static void initUrl() {
        /*******************************登录模块************************/
        //表单登录
        APP_LOGIN = USER_URL + "/appLogin/login";
        //快速登录
        APP_QUICK_LOGIN = USER_URL + "/appLogin/quickLogin";
        //刷新token
        REFRESH_ACCESS_TOKEN = USER_URL + "/appLogin/refreshAccessToken";
        //登出
        APP_LOGOUT = USER_URL + "/appLogin/logout";
        //注册
        REGISTER_ACCOUNT = USER_URL + "/account/regist";
        //上报token
        REPORT_TOKEN = USER_URL + "/account/reportToken";
        //获取用户信息
        GET_SELF_INFO = USER_URL + "/account/currentInfo";
        //获取用户信息
        GET_ACCOUNT_INFO = USER_URL + "/account/detail";
        //修改用户名
        MODIFY_USER_NAME = USER_URL + "/account/modifyUserName";
        //修改头像
        MODIFY_HEAD_IMAGE = USER_URL + "/account/headImg";
        //修改密码
        MODIFY_PASSWORD = USER_URL + "/account/modifyPwdByCode";
        //忘记密码
        FORGOT_PASSWORD = USER_URL + "/account/fetchPwd";
        //获取验证码
        GET_VERIFICATION_CODE = USER_URL + "/account/verification/getCode";
        //修改账号
        MODIFY_ACCOUNT = USER_URL + "/account/modifyAccount";
        //第三方登录直接登录
        THIRD_LOGIN = USER_URL + "/account/thirdPartyLoginForBind";
        //第三方登录绑定账号
        THIRD_BIND = USER_URL + "/account/thirdPartyBindUser";
        //第三方已有账号绑定第三方帐号登录
        THIRD_BIND_LOGINED = USER_URL + "/account/thirdPartyBindUserForLogin";
        //解绑第三方登录账号
        THIRD_UNBIND = USER_URL + "/account/unbindThirdPartyAccount";
        //获取第三方登录绑定的用户信息
        THIRD_USER_INFO = USER_URL + "/account/thirdPartyAccountInfo";
        //获取商城地址
        GET_MALL = USER_URL + "/town/buyAddress";
        /*****************************报表模块*********************/
        //应用首页行为埋点
        APP_USE_RECORD = REPORT_URL + "/app/appStatistics/addAppUseRecord";
        //添加手机信息
        ADD_PHONE_INFO = REPORT_URL + "/app/appStatistics/addPhoneInfo";
        //添加用户意见反馈
        FEEDBACK_ADD = REPORT_URL + "/app/feedback/addFeedback";
        //登录情况下获取自己绑定的设备列表
        DEVICE_LIST = DEVICE_URL + "/findMyDevices";
        //获取设备信息
        DEVICE_INFO = DEVICE_URL + "/deviceInfo";
        //添加绑定设备信息
        DEVICE_BIND_USER = DEVICE_URL + "/bindUser";
        //修改绑定设备信息
        DEVICE_MODIFY_NAME = DEVICE_URL + "/modifyDeviceName";
        //获取设备消息通知
        DEVICE_MSG_LIST = DEVICE_URL + "/device/deviceMsgList";
        //用户解绑设备
        DEVICE_UNBIND = DEVICE_URL + "/unbind";
        //添加设备分享邀请码
        ADD_INVITION = DEVICE_URL + "/invite/addInvition";
        //输入验证码获取设备信息
        INVITE_BY_CODE = DEVICE_URL + "/invite/inviteByCode";
        //根据绑定的账号添加设备分享
        INVITE_BY_ACCOUNT = DEVICE_URL + "/invite/shareInvition";
        //接受添加
        ACCEPT_SHARE_DEVICE = DEVICE_URL + "/invite/acceptInvition";
        //获取当前设备的共享用户信息
        SHARE_USER_LIST = DEVICE_URL + "/invite/shareUsers";
        //主人取消设备分享
        MANAGER_CANCEL_SHARE_DEVICE = DEVICE_URL + "/invite/removeSharedUser";
        //被分享者删除设备分享
        USER_DELETE_SHARE_DEVICE = DEVICE_URL + "/invite/removeShared";
        //分享给我的设备列表
        SHARE_LIST_TO_ME = DEVICE_URL + "/invite/sharedToMe";
        //获取全部品类使用手册
        PRODUCT_CATEGORY_LIST = DEVICE_URL + "/productCategoryList";
        //获取当前用户绑定品类使用手册
        MY_PRODUCT_CATEGORY_LIST = DEVICE_URL + "/myProductCategoryList";
        //通过分享码获取取消设备分享
        MANAGER_DELETE_DEVICE_SHARE = DEVICE_URL + "/invite/cancel";
        //清空列表中的邀请
        ONE_KEY_CLEAR = DEVICE_URL + "/invite/clear";
        //分享设备列表
        DEVICE_SHARE_LIST = DEVICE_URL + "/invite/listInvitions";
        //被分享者删除列表中的一条分享
        SHARED_USER_DELETE_INVITE = DEVICE_URL + "/invite/deleteByShare ";
        //修改一键推送
        PUSH_SWITCH = REPORT_URL + "/app/device/pushSwitch";
        //商城消息
        MALL_MESSAGE = REPORT_URL + "/app/message/noticeMsgList";
        //设备消息
        DEVICE_MESSAGE = REPORT_URL + "/app/message/deviceMsgList";
        //删除消息列表中指定的几条消息
        DELETE_MESSAGE = REPORT_URL + "/app/message/deleteMsg";
        //获取告警消息内容
        MESSAGE_ALARM_CONTENT = REPORT_URL + "/app/message/alarmContent";
        //体验查询预约时间段
        GET_BOOK_TIME_QUANTUM = REPORT_URL + "/app/experience/getAppointmentPeriods";
        //预约体验
        APPLY_TO_EXPERIENCE = REPORT_URL + "/app/experience/applyForExperience ";
        //开始体验
        START_TO_EXPERIENCE = REPORT_URL + "/app/experience/startExperience";
        //根据机型获取体验设备
        GET_DEVICE_BY_PRODUCTION_TYPE = REPORT_URL + "/app/experience/selectExperienceDeviceListByModel";
        //体验设备列表
        VIRTUAL_EXPERIENCE_LIST = REPORT_URL + "/app/experience/experienceList";
        //删除体验设备
        DELETE_EXPERIENCE = REPORT_URL + "/app/experience/delExperienceForm";
        //检查品类固件版本
        QUERY_FIRMWARE_VERSION = DEVICE_URL + "/firmwareVersion";
        //查询我绑定的设备列表
        FIND_MY_BIND_DEVICES = DEVICE_URL + "/findMyBindDevices";
        //查询清扫记录列表
        QUERY_CLEAN_HISTORY_LIST = REPORT_URL + "/app/device/cleanRecordList";
        //根据记录ID,查询轨迹记录详情
        QUERY_CLEAN_HISTORY_DETAIL = REPORT_URL + "/app/device/dataDetails";
        //查询清扫统计
        QUERY_CLEAN_STATISTICS = REPORT_URL + "/app/device/cleanStatistics";
        //根据记录ID,查询我的首页地图轨迹数据
        GET_MAP_LAST_DATA = REPORT_URL + "/app/device/getMapPath";
        //重置配件时间
        MATERIAL_RESET = REPORT_URL + "/app/material/reset";
        //查询配件雷达时间
        MATERIAL_LIST_DEVICE = REPORT_URL + "/app/material/listByDevice";
        //标记为已读
        APP_MESSAGE_READ = REPORT_URL + "/app/message/read";
        //获取未读消息的条数
        APP_MESSAGE_UNREAD = REPORT_URL + "/app/message/unread";
        //根据品类和sn号查询维修单列表
        LOAD_MAINTAIN_ORDER_LIST = REPORT_URL + "/app/centralRepair/salesRepairQuery";
        //申请维修
        APPLY_TO_MAINTAIN = REPORT_URL + "/app/centralRepair/salesRepairPush";
        //获取维修进度
        LOAD_MAINTAIN_PROCESS_INFO = REPORT_URL + "/app/centralRepair/salesRepairLogQuery";
        //上传维修图片
        UPLOAD_MAINTAIN_IMG = REPORT_URL + "/app/centralRepair/addRepairImage";
        //删除维修图片
        DELETE_MAINTAIN_IMG = REPORT_URL + "/app/centralRepair/delRepairImage";
        //获取零件配件
        REPAIR_PURCHASE = REPORT_URL + "/app/centralRepair/repairPurchase";
        //获取引导页
        GET_USER_GUIDE_LIST = REPORT_URL + "/product/app/guideList";
        //获取启动页
        AD = REPORT_URL + "/app/advertising/appGetAdvertising";
        //添加修改地址
        EDIT_ADDR = USER_URL + "/account/editAddr";
        //删除地址
        DELETE_ADDR = USER_URL + "/account/deleteAddr";
        //设置默认地址
        DEFAULT_ADDR = USER_URL + "/account/defaultAddr";
        //获取条款接口
        APP_PROTOCOL = REPORT_URL + "/protocol/app/protocol";
        //查询SN被绑定的信息
        SELECT_DEVICE_INFO_BYSN = DEVICE_URL + "/selectDeviceInfoBySn";
        //收藏地图
        RECORD_COLLECTING = REPORT_URL + "/app/device/recordCollecting";
        //取消收藏地图
        RECORD_CANCEL_COLLECTING = REPORT_URL + "/app/device/recordCancelCollecting";
        //修改收藏地图名称
        RECORD_COLLECTION_NAME_UPDATE = REPORT_URL + "/app/device/recordCollectionNameUpdate";
        //使用收藏的地图
        RECORD_USE_COLLECTION_MAP = REPORT_URL + "/app/device/recordCollectionReDo";
        //查询国家列表
        USER_SEARCH_COUNTRY_LIST = USER_URL + "/v1/country/searchList";
        //通过旧密码修改密码
        MODIFY_PASSWORD_BY_OLDPWD = USER_URL + "/v1/account/modifyPwd";
        //发送数据到邮箱
        SEND_DATA_TO_MAIL = USER_URL + "/v1/account/sendDataToMail";
        //修改默认语言
        CHANGE_DEFAULT_LANGUAUE = USER_URL + "/v1/account/changeDefaultLang";
        //根据账号获取域名
        GET_DOMAIN_BY_ACCOUNT = USER_URL + "/v1/account/getDomain";
        //注销用户
        USER_CLOSE_ACCOUNT = USER_URL + "/v1/account/destroyUser";
        //国内注销用户
        USER_CLOSE_ACCOUNT_CHINA = USER_URL + "/cn/account/destroyUser";
    }

    /**
     * Endpoint URLs written by initUrl. They are public and non-final, so any code can read them
     * and also reassign them, and the next setBaseUrl call overwrites every one.
     */
    public static String APP_LOGIN;
    public static String APP_QUICK_LOGIN;
    public static String REFRESH_ACCESS_TOKEN;
    public static String APP_LOGOUT;
    public static String REGISTER_ACCOUNT;
    public static String REPORT_TOKEN;
    public static String GET_SELF_INFO;
    public static String GET_ACCOUNT_INFO;
    public static String MODIFY_USER_NAME;
    public static String MODIFY_HEAD_IMAGE;
    public static String MODIFY_PASSWORD;
    public static String FORGOT_PASSWORD;
    public static String GET_VERIFICATION_CODE;
    public static String MODIFY_ACCOUNT;
    public static String THIRD_LOGIN;
    public static String THIRD_BIND;
    public static String THIRD_BIND_LOGINED;
    public static String THIRD_UNBIND;
    public static String THIRD_USER_INFO;
    public static String GET_MALL;
    public static String APP_USE_RECORD;
    public static String ADD_PHONE_INFO;
    public static String FEEDBACK_ADD;
    public static String DEVICE_LIST;
    public static String DEVICE_INFO;
    public static String DEVICE_BIND_USER;
    public static String DEVICE_MODIFY_NAME;
    public static String DEVICE_MSG_LIST;
    public static String DEVICE_UNBIND;
    public static String ADD_INVITION;
    public static String INVITE_BY_CODE;
    public static String INVITE_BY_ACCOUNT;
    public static String ACCEPT_SHARE_DEVICE;
    public static String SHARE_USER_LIST;
    public static String MANAGER_CANCEL_SHARE_DEVICE;
    public static String USER_DELETE_SHARE_DEVICE;
    public static String SHARE_LIST_TO_ME;
    public static String PRODUCT_CATEGORY_LIST;
    public static String MY_PRODUCT_CATEGORY_LIST;
    public static String MANAGER_DELETE_DEVICE_SHARE;
    public static String ONE_KEY_CLEAR;
    public static String DEVICE_SHARE_LIST;
    public static String SHARED_USER_DELETE_INVITE;
    public static String PUSH_SWITCH;
    public static String MALL_MESSAGE;
    public static String DEVICE_MESSAGE;
    public static String DELETE_MESSAGE;
    public static String MESSAGE_ALARM_CONTENT;
    public static String GET_BOOK_TIME_QUANTUM;
    public static String APPLY_TO_EXPERIENCE;
    public static String START_TO_EXPERIENCE;
    public static String GET_DEVICE_BY_PRODUCTION_TYPE;
    public static String VIRTUAL_EXPERIENCE_LIST;
    public static String DELETE_EXPERIENCE;
    public static String QUERY_FIRMWARE_VERSION;
    public static String FIND_MY_BIND_DEVICES;
    public static String QUERY_CLEAN_HISTORY_LIST;
    public static String QUERY_CLEAN_HISTORY_DETAIL;
    public static String QUERY_CLEAN_STATISTICS;
    public static String GET_MAP_LAST_DATA;
    public static String MATERIAL_RESET;

    public static String MATERIAL_LIST_DEVICE;
    public static String APP_MESSAGE_READ;
    public static String APP_MESSAGE_UNREAD;
    public static String LOAD_MAINTAIN_ORDER_LIST;
    public static String APPLY_TO_MAINTAIN;
    public static String LOAD_MAINTAIN_PROCESS_INFO;
    public static String UPLOAD_MAINTAIN_IMG;
    public static String DELETE_MAINTAIN_IMG;
    public static String REPAIR_PURCHASE;
    public static String GET_USER_GUIDE_LIST;
    public static String AD;
    public static String EDIT_ADDR;
    public static String DELETE_ADDR;
    public static String DEFAULT_ADDR;
    /**
     * Integer type codes set at class load and not derived from any base URL, so they keep their
     * values across setBaseUrl calls.
     */
    public static int PRIVACY_TYPE = 5;
    public static int USER_AGREEMENT_TYPE = 1;
    public static int DISCLAIMER_TYPE = 6;
    /**
     * Built from REPORT_URL like the other report endpoints, although it is declared among the
     * type codes.
     */
    public static String APP_PROTOCOL;
    public static String SELECT_DEVICE_INFO_BYSN;
    public static String RECORD_COLLECTING;
    public static String RECORD_CANCEL_COLLECTING;
    public static String RECORD_COLLECTION_NAME_UPDATE;
    public static String RECORD_USE_COLLECTION_MAP;

    /**
     * The "/v1" prefix, or "/cn" for USER_CLOSE_ACCOUNT_CHINA, is added in the path, so a user
     * base that already ended in "/v1" would produce "/v1/v1/...".
     */
    public static String USER_SEARCH_COUNTRY_LIST;
    public static String MODIFY_PASSWORD_BY_OLDPWD;
    public static String SEND_DATA_TO_MAIL;
    public static String CHANGE_DEFAULT_LANGUAUE;
    public static String GET_DOMAIN_BY_ACCOUNT;
    public static String USER_CLOSE_ACCOUNT;
    /**
     * Differs from USER_CLOSE_ACCOUNT only in the path prefix: "/cn/account/destroyUser" versus
     * "/v1/account/destroyUser", on the same USER_URL base.
     */
    public static String USER_CLOSE_ACCOUNT_CHINA;

    /**
     * Request key names that are non-null from class load, unlike the endpoint fields.
     * PROTOCOL_PARAM_TYPE and PARAM_TYPE hold the same "type" key, so either one sends an
     * identical key.
     */
    public static String PROTOCOL_PARAM_TYPE = "type";
    public static String PARAM_DESCRIBE = "describe";
    public static String PARAM_TITLE = "title";
    public static String PARAM_TIMEZONE = "timezone";
    /**
     * The value matches the standard HTTP Authorization header name, including the capital A.
     */
    public static String PARAM_AUTHORIZATION = "Authorization";
    public static String PARAM_TIMESTAMP = "timeStamp";
    public static String PARAM_SIGNATURE = "signature";
    public static String PARAM_PASSWORD = "password";
    public static String PARAM_DEVICE_ID = "deviceId";
    public static String PARAM_SN = "sn";
    /**
     * PARAM_PRODUCT_ID ("productId") and PARAM_PRODUCT_ID_ ("product_id") are different keys in
     * camel and snake case; using one in place of the other sends a different key name.
     */
    public static String PARAM_PRODUCT_ID = "productId";
    public static String PARAM_COMPANY_ID = "companyId";
    public static String PARAM_PRODUCT_ID_ = "product_id";
    public static String PARAM_PRODUCT_TYPE_ID = "product_type_id";
    public static String PARAM_DEVICE_UID = "uid";
    public static String PARAM_DEVICE_NAME = "deviceName";
    public static String PARAM_PAGE_NUMBER = "pageNumber";
    public static String PARAM_PAGE_SIZE = "pageSize";
    public static String PARAM_TYPE = "type";
    public static String PARAM_USER_ID = "userId";
    public static String PARAM_USER_NAME = "userName";
    /**
     * Maps the record id to the generic key "id", not to a record-specific name.
     */
    public static String PARAM_RECORD_ID = "id";

}
