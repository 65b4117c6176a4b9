/*
 * Registers the account routes and a region-code page on the CloudServer, keeping accounts in its
 * CloudStore and the rest in a State part of that store: each getCode call replaces the account's
 * last code with a random six-digit one tagged with its type. The register, quick-login, password
 * and rebinding routes accept that code only when the type matches, and then remove it so it works
 * once. Bindings live under "type:thirdId" keys, and cancelling an account removes its tokens and
 * bindings along with it.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import stubs.CloudServer.Call;
import stubs.CloudServer.Failure;

/**
 * The cloud stand-in's account endpoints (stand-in for the cloud server's user service): codes it
 * "sends" by SMS or e-mail, register, quick login, passwords, third-party identities, user name,
 * head image, rebinding the phone or e-mail, addresses and cancelling the account; and the public
 * region-code page the app reads (CityCodeUtil). Login, current info, refresh, logout and
 * reportToken are in Endpoints.
 */
public final class AccountEndpoints {
    /** The host the head images are served from (one of the app's host names). */
    static final String IMAGE_HOST = "web.roomba-cloud.example";
    /** The region-code page, on the host and path CityCodeUtil reads. */
    static final String REGION_HOST = "www.mca.gov.cn";
    static final String REGION_PATH = "/article/sj/xzqh/2018/201804-12/20180810101641.html";
    /** appUserInfo field per third-party type: 1 QQ, 2 WeChat, 3 Weibo. */
    private static final String[] THIRD_FIELDS = {null, "qq", "wechat", "weibo"};

    /** The account area's memory (reset with the store). */
    public static final class State {
        /** The last code sent to each account: {type, code}. */
        final Map<String, String[]> codes = new HashMap<>();
        /** Third-party identities by "type:thirdId": {userId, type, thirdId, thirdName}. */
        final Map<String, JsonObject> thirds = new LinkedHashMap<>();
        final Random random = new Random();
        int images;

        /** The code last sent to the account, as its owner reads it in the SMS or e-mail. */
        public String code(String account) {
            String[] sent = codes.get(account);
            return sent == null ? null : sent[1];
        }

        /** The user id the third-party identity is bound to, or null. */
        public String boundTo(int type, String thirdId) {
            JsonObject t = thirds.get(type + ":" + thirdId);
            return t == null ? null : t.get("userId").getAsString();
        }
    }

    private AccountEndpoints() {
    }

    public static State state() {
        return Standins.store().part(State.class, State::new);
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;
        String user = Endpoints.USER;

        // ---- codes, register, quick login, passwords ----
        s.route(user + "/account/verification/getCode", call -> {
            String account = call.str("userName");
            int type = call.num("type", -1);
            boolean exists = store.accountByName(account) != null;
            if ((type == 0 || type == 3) && exists) throw new Failure(13, "该账号已注册");
            if ((type == 1 || type == 2 || type == 7) && !exists) throw new Failure(22, "账号不存在");
            State st = state(store);
            st.codes.put(account, new String[]{String.valueOf(type), String.format("%06d", st.random.nextInt(1000000))});
            return null;
        });
        s.route(user + "/account/regist", call -> {
            String name = "1".equals(call.str("checkEmail")) ? call.str("email") : call.str("phone");
            if (store.accountByName(name) != null) throw new Failure(13, "该账号已注册");
            checkCode(store, name, 0, call.str("code"));
            JsonObject account = store.addAccount(name, "");
            account.addProperty("password", call.str("password"));
            account.addProperty("userName", "");
            return null;
        });
        s.route(user + "/appLogin/quickLogin", call -> {
            JsonObject account = account(store, call.str("userName"));
            checkCode(store, call.str("userName"), 7, call.str("code"));
            return store.newSession(account.get("userId").getAsString());
        });
        s.route(user + "/account/fetchPwd", call -> newPassword(store, call, 2));
        s.route(user + "/account/modifyPwdByCode", call -> {
            call.user();
            return newPassword(store, call, 1);
        });

        // ---- third-party identities ----
        s.route(user + "/account/thirdPartyLoginForBind", call -> {
            JsonObject t = state(store).thirds.get(call.num("type", 0) + ":" + call.str("thirdId"));
            if (t == null) throw new Failure(53, "账号尚未绑定");
            return store.newSession(t.get("userId").getAsString());
        });
        s.route(user + "/account/thirdPartyBindUser", call -> {
            JsonObject account = account(store, call.str("userName"));
            checkPassword(account, call);
            bind(store, account, call);
            return null;
        });
        s.route(user + "/account/thirdPartyBindUserForLogin", call -> {
            bind(store, call.user(), call);
            return null;
        });
        s.route(user + "/account/unbindThirdPartyAccount", call -> {
            JsonObject account = call.user();
            int type = call.num("type", 0);
            JsonObject t = state(store).thirds.get(type + ":" + call.str("thirdId"));
            if (t == null || !t.get("userId").equals(account.get("userId"))) throw new Failure(62, "该第三方账号未绑定");
            state(store).thirds.remove(type + ":" + call.str("thirdId"));
            if (type < THIRD_FIELDS.length) account.getAsJsonObject("appUserInfo").addProperty(THIRD_FIELDS[type], "");
            return null;
        });
        s.route(user + "/account/thirdPartyAccountInfo", call -> {
            JsonElement userId = call.user().get("userId");
            JsonArray list = new JsonArray();
            for (JsonObject t : state(store).thirds.values()) {
                if (!t.get("userId").equals(userId)) continue;
                JsonObject info = t.deepCopy();
                info.remove("userId");
                list.add(info);
            }
            return list;
        });

        // ---- account info, user name, head image, rebinding ----
        s.route(user + "/account/detail", call -> {
            call.user();
            JsonObject account = store.accounts.get(call.str("userId"));
            if (account == null) throw new Failure(22, "账号不存在");
            return CloudStore.userInfo(account);
        });
        s.route(user + "/account/modifyUserName", call -> {
            JsonObject account = call.user();
            checkPassword(account, call);
            JsonObject other = store.accountByName(call.str("userName"));
            if (other != null && other != account) throw new Failure(13, "该账号已注册");
            account.addProperty("userName", call.str("userName"));
            return null;
        });
        s.route(user + "/account/headImg", call -> {
            JsonObject account = call.user();
            byte[] image = Base64.getMimeDecoder().decode(call.str("headImage"));
            String path = user + "/headImg/" + account.get("userId").getAsString() + "-" + (++state(store).images) + ".png";
            s.file(path, image);
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://" + IMAGE_HOST + path);
            account.getAsJsonObject("appUserInfo").addProperty("headImgUrl", data.get("url").getAsString());
            return data;
        });
        s.route(user + "/account/modifyAccount", call -> {
            JsonObject account = call.user();
            checkPassword(account, call);
            String name = call.str("userName");
            if (store.accountByName(name) != null) throw new Failure(13, "该账号已注册");
            checkCode(store, name, 3, call.str("code"));
            String field = name.matches("\\d{11}") ? "phone" : "email";
            if (account.get("account").equals(account.get(field))) account.addProperty("account", name);
            account.addProperty(field, name);
            return null;
        });

        // ---- addresses (they come back in the user's areaList) ----
        s.route(user + "/account/editAddr", call -> {
            JsonArray areas = call.user().getAsJsonArray("areaList");
            JsonObject address = call.body.deepCopy();
            String id = call.str("id");
            if (id.isEmpty()) {
                id = "a" + store.newId();
                address.addProperty("id", id);
                areas.add(address);
            } else {
                areas.set(indexOf(areas, id), address);
            }
            if (call.num("flag", 0) == 1) makeDefault(areas, id);
            return id;
        });
        s.route(user + "/account/deleteAddr", call -> {
            JsonArray areas = call.user().getAsJsonArray("areaList");
            areas.remove(indexOf(areas, call.str("addrId")));
            return null;
        });
        s.route(user + "/account/defaultAddr", call -> {
            JsonArray areas = call.user().getAsJsonArray("areaList");
            indexOf(areas, call.str("addrId"));
            makeDefault(areas, call.str("addrId"));
            return null;
        });

        // ---- cancelling the account: it can no longer sign in ----
        s.route(user + "/cn/account/destroyUser", call -> {
            JsonObject account = call.user();
            checkPassword(account, call);
            String userId = account.get("userId").getAsString();
            store.accounts.remove(userId);
            store.tokens.values().removeIf(userId::equals);
            store.refreshTokens.values().removeIf(userId::equals);
            state(store).thirds.values().removeIf(t -> t.get("userId").getAsString().equals(userId));
            return null;
        });

        s.page(REGION_HOST, REGION_PATH, regionPage());
    }

    private static State state(CloudStore store) {
        return store.part(State.class, State::new);
    }

    private static JsonObject account(CloudStore store, String name) {
        JsonObject account = store.accountByName(name);
        if (account == null) throw new Failure(22, "账号不存在");
        return account;
    }

    private static void checkPassword(JsonObject account, Call call) {
        if (!account.get("password").getAsString().equalsIgnoreCase(call.str("password"))) {
            throw new Failure(12, "密码错误");
        }
    }

    /** The code the account was last sent must be of this type and equal the one given; it is used up. */
    private static void checkCode(CloudStore store, String account, int type, String code) {
        State st = state(store);
        String[] sent = st.codes.get(account);
        if (sent == null || !sent[0].equals(String.valueOf(type))) throw new Failure(14, "验证码已过期");
        if (!sent[1].equals(code)) throw new Failure(15, "验证码错误");
        st.codes.remove(account);
    }

    private static Object newPassword(CloudStore store, Call call, int codeType) {
        JsonObject account = account(store, call.str("userName"));
        checkCode(store, call.str("userName"), codeType, call.str("code"));
        account.addProperty("password", call.str("password"));
        return null;
    }

    /** Binds the call's identity to the account: one identity per account and type, one account per identity. */
    private static void bind(CloudStore store, JsonObject account, Call call) {
        int type = call.num("type", 0);
        String thirdId = call.str("thirdId");
        JsonElement userId = account.get("userId");
        Map<String, JsonObject> thirds = state(store).thirds;
        JsonObject bound = thirds.get(type + ":" + thirdId);
        if (bound != null && !bound.get("userId").equals(userId)) throw new Failure(61, "该第三方账号已被绑定");
        for (JsonObject t : thirds.values()) {
            if (t.get("userId").equals(userId) && t.get("type").getAsInt() == type && !t.get("thirdId").getAsString().equals(thirdId)) {
                throw new Failure(54, "绑定关系仍存在，请解绑后重新绑定");
            }
        }
        JsonObject t = new JsonObject();
        t.add("userId", userId);
        t.addProperty("type", type);
        t.addProperty("thirdId", thirdId);
        t.addProperty("thirdName", call.str("thirdName"));
        thirds.put(type + ":" + thirdId, t);
        if (type < THIRD_FIELDS.length) account.getAsJsonObject("appUserInfo").addProperty(THIRD_FIELDS[type], call.str("thirdName"));
    }

    private static int indexOf(JsonArray areas, String id) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAsJsonObject().get("id").getAsString().equals(id)) return i;
        }
        throw new Failure(1, "地址不存在");
    }

    private static void makeDefault(JsonArray areas, String id) {
        for (Iterator<JsonElement> it = areas.iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            a.addProperty("flag", a.get("id").getAsString().equals(id) ? 1 : 0);
        }
    }

    /** A small part of the public region-code table, in the page's form: code and name cells of class xl7023736. */
    private static String regionPage() {
        String[] regions = {
            "110000", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区",
            "310000", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区",
            "330000", "浙江省", "330100", "杭州市", "330102", "上城区", "330106", "西湖区",
            "330200", "宁波市", "330203", "海曙区",
            "440000", "广东省", "440100", "广州市", "440103", "荔湾区", "440106", "天河区",
            "440300", "深圳市", "440304", "福田区", "440305", "南山区",
        };
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>行政区划代码</title></head><body><table>\n");
        for (int i = 0; i < regions.length; i += 2) {
            html.append("<tr><td class=\"xl7023736\">").append(regions[i]).append("</td><td class=\"xl7023736\">")
                    .append(regions[i + 1]).append("</td></tr>\n");
        }
        return html.append("</table></body></html>\n").toString();
    }
}
