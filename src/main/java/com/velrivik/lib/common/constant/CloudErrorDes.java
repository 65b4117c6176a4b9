/*
 * Turns numeric error codes into localized message text from string resources, through one shared
 * instance whose Context is set by init. The public getErrorDes(code, default) checks its own
 * switch first: there, many codes collapse to the generic error_1 text and -2 depends on network
 * state. Codes it does not list fall to the private switch of specific messages, and codes in
 * neither switch keep the caller's default. The resource-id overload resolves its default to text
 * and then follows the same path. Any branch that reads a string resource uses the stored context,
 * so init must come before lookups.
 */
package com.velrivik.lib.common.constant;

import android.content.Context;
import android.text.TextUtils;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.utils.NetWorkUtil;

/**
 * 管理错误码信息
 */
public class CloudErrorDes {
    /**
     * Created lazily by instance(). The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    private static CloudErrorDes des;

    private Context context;

    /**
     * Returns the same instance to every caller; it carries no context until init is called on it.
     */
    public static CloudErrorDes instance() {
        if (des == null) {
            synchronized (CloudErrorDes.class) {
                if (des == null) {
                    des = new CloudErrorDes();
                }
            }
        }
        return des;
    }

    /**
     * The passed Context stays referenced by the static instance until init is called again with
     * another.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 根据错误码获取对应的错误字符串
     *
     * @param code 错误码
     * @return 错误字符串
     */
    private String getErrorDes(int code) {
        // Each listed code reads the resource with the same number; for example, 12 gives error_12
        // and 200014 gives error_200014. The cases are not in numeric order, and Java switch
        // matching does not depend on case order.
        switch (code) {
            case 1:
                return context.getString(R.string.error_1);
            case 2:
                return context.getString(R.string.error_2);
            case 3:
                return context.getString(R.string.error_3);
            case 4:
                return context.getString(R.string.error_4);
            case 5:
                return context.getString(R.string.error_5);
            case 12:
                return context.getString(R.string.error_12);
            case 13:
                return context.getString(R.string.error_13);
            case 14:
                return context.getString(R.string.error_14);
            case 15:
                return context.getString(R.string.error_15);
            case 17:
                return context.getString(R.string.error_17);
            case 21:
                return context.getString(R.string.error_21);
            case 22:
                return context.getString(R.string.error_22);
            case 23:
                return context.getString(R.string.error_23);
            case 25:
                return context.getString(R.string.error_25);
            case 26:
                return context.getString(R.string.error_26);
            case 27:
                return context.getString(R.string.error_27);
            case 28:
                return context.getString(R.string.error_28);
            case 29:
                return context.getString(R.string.error_29);
            case 30:
                return context.getString(R.string.error_30);
            case 31:
                return context.getString(R.string.error_31);
            case 32:
                return context.getString(R.string.error_32);
            case 33:
                return context.getString(R.string.error_33);
            case 34:
                return context.getString(R.string.error_34);
            case 40:
                return context.getString(R.string.error_40);
            case 41:
                return context.getString(R.string.error_41);
            case 42:
                return context.getString(R.string.error_42);
            case 45:
                return context.getString(R.string.error_45);
            case 49:
                return context.getString(R.string.error_49);
            case 50:
                return context.getString(R.string.error_50);
            case 51:
                return context.getString(R.string.error_51);
            case 52:
                return context.getString(R.string.error_52);
            case 53:
                return context.getString(R.string.error_53);
            case 54:
                return context.getString(R.string.error_54);
            case 55:
                return context.getString(R.string.error_55);
            case 57:
                return context.getString(R.string.error_57);
            case 59:
                return context.getString(R.string.error_59);
            case 60:
                return context.getString(R.string.error_60);
            case 61:
                return context.getString(R.string.error_61);
            case 62:
                return context.getString(R.string.error_62);
            case 63:
                return context.getString(R.string.error_63);
            case 64:
                return context.getString(R.string.error_64);
            case 65:
                return context.getString(R.string.error_65);
            case 66:
                return context.getString(R.string.error_66);
            case 67:
                return context.getString(R.string.error_67);
            case 68:
                return context.getString(R.string.error_68);
            case 71:
                return context.getString(R.string.error_71);
            case 72:
                return context.getString(R.string.error_72);
            case 73:
                return context.getString(R.string.error_73);
            case 74:
                return context.getString(R.string.error_74);
            case 100002:
                return context.getString(R.string.error_100002);
            case 100003:
                return context.getString(R.string.error_100003);
            case 100004:
                return context.getString(R.string.error_100004);
            case 200001:
                return context.getString(R.string.error_200001);
            case 200002:
                return context.getString(R.string.error_200002);
            case 200003:
                return context.getString(R.string.error_200003);
            case 200004:
                return context.getString(R.string.error_200004);
            case 200005:
                return context.getString(R.string.error_200005);
            case 200006:
                return context.getString(R.string.error_200006);
            case 200007:
                return context.getString(R.string.error_200007);
            case 200008:
                return context.getString(R.string.error_200008);
            case 200009:
                return context.getString(R.string.error_200009);
            case 200010:
                return context.getString(R.string.error_200010);
            case 200011:
                return context.getString(R.string.error_200011);
            case 200012:
                return context.getString(R.string.error_200012);
            case 200014:
                return context.getString(R.string.error_200014);
            case 603:
                return context.getString(R.string.error_603);
            case 604:
                return context.getString(R.string.error_604);
            case 999:
                return context.getString(R.string.error_999);
            case 1000:
                return context.getString(R.string.error_1000);
            // Codes not listed here return null, so the public lookup keeps the caller's default.
            default:
                return null;

        }
    }

    /**
     * 根据错误码获取对应的错误字符串
     *
     * @param code       错误码
     * @param defaultStr 默认的错误字符串
     * @return 错误字符串
     */
    public String getErrorDes(int code, String defaultStr) {

        // Starting from the default is what lets the fallback branch return the caller's text
        // untouched.
        String errorStr = defaultStr;

        switch (code) {

            case -2:
                // Code -2 picks between two messages by current network state: error_266 text when
                // NetWorkUtil reports the network available, otherwise error_259 text, which is
                // the same text code 259 returns.
                if (NetWorkUtil.isNetworkAvailable(context)) {
                    errorStr = context.getString(R.string.error_266);
                } else {
                    errorStr = context.getString(R.string.error_259);
                }
                break;

            // Codes -1, 1, 20, 17, 18 and 261 all resolve to the generic error_1 text. Because
            // this switch runs before the private one, code 17 never reaches its own error_17
            // entry there.
            case -1:
                errorStr = context.getString(R.string.error_1);
                break;

            case 1:
            case 20:
                errorStr = context.getString(R.string.error_1);
                break;

            case 18:
            case 17:
                errorStr = context.getString(R.string.error_1);
                break;

            case 259:
                errorStr = context.getString(R.string.error_259);
                break;

            case 260:
                errorStr = context.getString(R.string.error_260);
                break;

            // Unlike the neighbouring codes 259 to 265, code 261 gets no message of its own here
            // and returns the generic error_1 text.
            case 261:
                errorStr = context.getString(R.string.error_1);
                break;

            case 262:
                errorStr = context.getString(R.string.error_262);
                break;

            case 263:
                errorStr = context.getString(R.string.error_263);
                break;

            case 264:
                errorStr = context.getString(R.string.error_264);
                break;

            case 265:
                errorStr = context.getString(R.string.error_265);
                break;

            case 300:
                errorStr = context.getString(R.string.error_300);
                break;

            // Codes 400 to 408 and 500 to 505 all share the generic error_1 text, so none of them
            // reaches the private switch.
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            case 405:
            case 406:
            case 407:
            case 408:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
                errorStr = context.getString(R.string.error_1);
                break;

            // A code listed in neither switch keeps the caller's default text, and gets the
            // generic error_1 text only when no default is given.
            default:
                // Worked cases: code 12 with default X returns error_12 text; code 7, which
                // neither switch lists, returns X; code 7 with a null or empty default returns
                // error_1 text. Only this path calls the private lookup, and its null result is
                // what marks an unlisted code.
                String listed = getErrorDes(code);
                if (listed != null) {
                    errorStr = listed;
                } else if (TextUtils.isEmpty(defaultStr)) {
                    errorStr = context.getString(R.string.error_1);
                }
                break;
        }

        // Every branch ends with non-null text, since a null or empty default that reaches the
        // fallback is swapped for error_1 text.
        return errorStr;
    }

    /**
     * 根据错误码获取对应的错误字符串
     *
     * @param code         错误码
     * @param defaultResId 默认的错误字符串
     * @return 错误字符串
     */
    public String getErrorDes(int code, int defaultResId) {
        // The default resource is read before the code is checked, so an invalid id makes
        // getString throw Resources.NotFoundException even when the code has its own message.
        return getErrorDes(code, context.getString(defaultResId));
    }
}
