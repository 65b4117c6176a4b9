/*
 * Collects integer result codes from several sources: general results, six-digit server codes,
 * UDP-side codes, errors raised locally by the client, and app-to-server errors. As interface
 * fields they are all implicitly public static final, so the explicit modifiers on two of them
 * change nothing. Some meanings appear more than once in different ranges, such as
 * account-not-exist as 22, 200002 and 200004, so a caller matching one meaning may need to test
 * every variant.
 */
package com.xg.roomba.cloud.constant;

public interface ErrorCode {
    // 通用
    int SUCCESS = 0;
    int FAIL = 1;
    int UNLOGIN = 2;
    int REPEAT_BINDING = 3;//重复绑定
    int ACCOUNT_PASSWORD_ERROR = 4;// 账号或密码错误
    int LACK_REQUIRED_FIELDS = 5;// 缺少必要字段
    public static final int SESSIONID_FAILURE = 17;
    /**
     * 0x12c is hexadecimal for 300.
     */
    public static final int NO_NETWORK_DATA = 0x12c; // 无网络数据

    // 服务器端状态码
    int WRONG_ACCOUNT_PASSWORD = 200001;
    int ACCOUNT_NOT_EXIST2 = 200002;
    int HAS_REGISTERED = 200003;
    int VERIFICATION_CODE_EXPIRED2 = 200006;
    int ACCOUNT_FORMAT_ERROR2 = 200005;
    int ACCOUNT_NOT_EXIST3 = 200004;
    int VERIFICATION_CODE_ERROR2 = 200007;
    int LACK_REQUIRED_FIELDS2 = 100002;
    int CHARACTERS_SUPPORTED = 100003;
    int PARAMETER_ERROR2 = 100004;
    int NO_OPERATION_PERMISSION = 200008;
    int ORIGINAL_PASSWORD_ERROR = 200009;
    int USER_NOT_LOGIN = 200010;
    int UNABLE_REALIZE = 200011;
    int ACCOUNT_MISMATCH = 200012;
    int VERIFICATION_CODE_EXPIRATION = 200014;// 验证码过期
    int ACCOUNT_REGISTERED = 13;// 注册：账号已注册
    int VERIFICATION_CODE_EXPIRED = 14;// 注册：验证码已过期
    int VERIFICATION_CODE_ERROR = 15;// 注册：验证码错误
    int PASSWORD_FORMAT_ERROR = 34;// 注册：密码格式不正确
    int ACCOUNT_FORMAT_ERROR = 25;// 注册：邮箱格式不正确
    int DEVICE_HAS_SHARED = 29;// 分享设备：设备被存在分享过
    int TASK_RELEVANCE = 47;
    int PASSWORD_ERROR = 12;// 登录：密码错误
    int PASSWORDS_DIFFER = 21;// 密码不一致
    int OLD_PASSWORD_ERROR = 23;// 旧密码错误
    int DEVICE_OFFLINE = 40;
    int DEVICE_OFFLINE2 = 51;
    int ACCOUNT_NOT_EXIST = 22;// 账号不存在
    int FAILURE_OF_SHARE_ACCOUNT_NOT = 68;
    // Udp端状态码
    int NO_RIGHT = 30;// 没有权限
    int BOUND_BY_OTHERS = 45;// 设备被绑定
    int BIND_PRODUCET_ERROR = 65;// 设备非小狗设备
    int QR_CODE_EXPIRED = 52;// 二维码过期
    int DEVICE_UPGRADING = 41;// 设备升级中
    int DEVICE_UPGRADE_DOEN = 42;// 设备已经升级完成
    int NON_SUPPORTING_DEVICE = 48;// 不支持定时清扫设备
    int NO_TIME_EXPERIENCE = 57;// 全息设备不支持定时器
    int VERIFICATION_CODE_LIMIT = 26;// 注册：验证码超出限制
    int PARAMETER_ERROR = 999;// 参数错误
    int ACCOUNT_BINDING = 54;// 绑定关系还在，请解绑之后重新绑定
    int LATEST_VERSION = 55;//  固件已经是最新版本
    int ACCOUNT_NOT_BIND = 53;// 账号与设备还未绑定
    int CRC_CHECK_FAILURE = 20;

    int ARGUMENT_EMPTY = 262;
    int VERIFICATION_CODE_SEND_ERROR = 27;// 验证码发送出错
    int ACCOUNT_EXITS = 43;// 用户存在，不能添加为下级用户

    int REQUEST_TIME_ERROR = 39;// 请求已超过有效时间

    // client本地错误码
    int TIMEOUT = 260;              //  连接超时
    int SESSION_INVALID = 261;      //  smartlink己失效
    int NOT_NET_CONNECTET = 263;    //  没有网络连接
    int DATA_FORMAT_EXCEPTION = 264;//  返回结果格式异常
    int SERVER_ERROR = 265;         //  服务器出错
    int SOCKET_DISPOSING = 266;         //  socket处理中

    int NO_DATA = 46;// 当前已分享，对方暂无数据
    int UNBIND = 36;// 未绑定
    int HAS_DEAL_WITH = 31;// 已经处理过
    int FILE_ERROR = 32;// 文件错误
    int NON_IMAGE_FILE = 33;// 非图片文件
    int RECEIVED_SHARED = 59;// 已接收分享
    int UNBIND_ACCOUNT = 60;// 账号未绑定
    int THIRD_ACCOUNT_BIND = 61;// 第三方账号已绑定
    int THIRD_ACCOUNT_UNBIND = 62;// 第三方账号未绑定
    /**
     * Four separate codes, 71 to 74, all mean a failed verification-code request, and each name's
     * suffix repeats its value.
     */
    int GET_CODE_ERROR_71 = 71;  // 获取验证码失败
    int GET_CODE_ERROR_72 = 72;  // 获取验证码失败
    int GET_CODE_ERROR_73 = 73;  // 获取验证码失败
    int GET_CODE_ERROR_74 = 74;  // 获取验证码失败
    int SHARE_CANNOT_BY_SELF = 64;// 自己已绑定设备，不要分享给自己
    int NET_EXCEPTION = 259;// 网络异常，请稍后再试
    int DECRYPTION_FAILURE = 18;// 解密失败，请重新登录
    int SHARE_DEVICE_DEL = 63;// 分享的设备已删除
    int FAILURE_OF_QR_CODE = 66; //二维码无效
    int FAILURE_OF_SHARE_DEVICE = 67;//二维码设备无效
    int MAP_COLLECT_FULL_ERROR = 1000;//地图采集达到最大数量
    int APPOINTMENT_HAVE_ORDER = 603;// 预约已存在
    int APPOINTMENT_NOT_TIME = 604;// 预约时间无效

    //APP到服务器的错误码
    int INVITE_YOURSELF = 28;// 邀请了自己
    int ACCOUNT_KIKT = 49;// 账号异常被禁用
    int ACCOUNT_DEL = 50;// 账号已删除
}
