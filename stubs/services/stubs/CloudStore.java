package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The cloud stand-in's memory: accounts (passwords as the app sends them, MD5 hex), tokens and
 * refresh tokens, devices and their owners and shares, and what the later jobs keep. Requests
 * change it; tests read it and change it as the server's operators would (e.g. expire a token).
 */
public final class CloudStore {
    Broker broker;
    Robot robot;
    CloudServer server;
    /** The start-up ads (AdEntity fields), one per screen shape (sequence 1..3). */
    final List<JsonObject> ads = new ArrayList<>();

    /** Accounts by user id: the TBUser fields the app reads, plus "password" (MD5 hex). */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Set<String> expiredTokens = new HashSet<>();
    final Set<String> kickedTokens = new HashSet<>();
    /** Devices by device id: the TBDevice fields plus "ownerId" and "sharedWith" (user ids). */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private int nextId = 1000;
    private final Map<Class<?>, Object> parts = new HashMap<>();

    synchronized void reset() {
        accounts.clear();
        tokens.clear();
        refreshTokens.clear();
        expiredTokens.clear();
        kickedTokens.clear();
        devices.clear();
        ads.clear();
        parts.clear();
        nextId = 1000;
        if (robot != null) robot.reset();
    }

    /** One area's own state (messages, repair orders, ...): made on first use after each reset. */
    public synchronized <T> T part(Class<T> type, java.util.function.Supplier<T> make) {
        return type.cast(parts.computeIfAbsent(type, t -> make.get()));
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    /** Registers an account as the register page would (tests use it to set up a user). */
    public synchronized JsonObject addAccount(String account, String password) {
        JsonObject user = new JsonObject();
        String userId = "u" + newId();
        user.addProperty("userId", userId);
        user.addProperty("userName", account);
        user.addProperty("account", account);
        boolean phone = account.matches("\\d{11}");
        user.addProperty("phone", phone ? account : "");
        user.addProperty("email", phone ? "" : account);
        user.addProperty("userType", "2");
        user.addProperty("country", "CN");
        JsonObject info = new JsonObject();
        info.addProperty("headImgUrl", "");
        info.addProperty("wechat", "");
        info.addProperty("qq", "");
        info.addProperty("weibo", "");
        user.add("appUserInfo", info);
        user.add("areaList", new JsonArray());
        user.addProperty("password", md5(password));
        accounts.put(userId, user);
        return user;
    }

    public synchronized JsonObject accountByName(String name) {
        for (JsonObject a : accounts.values()) {
            if (name.equals(a.get("account").getAsString()) || name.equals(a.get("phone").getAsString())
                    || name.equals(a.get("email").getAsString()) || name.equals(a.get("userName").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** A new session for the user: the user's earlier tokens are kicked (signed in elsewhere). */
    synchronized JsonObject newSession(String userId) {
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(userId)) {
                tokens.remove(e.getKey());
                kickedTokens.add(e.getKey());
            }
        }
        refreshTokens.values().removeIf(userId::equals);
        String token = "t-" + UUID.randomUUID();
        String refresh = "r-" + UUID.randomUUID();
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("refresh_token", refresh);
        return session;
    }

    /** The user of a token, or the statuses the app handles: 49 (signed in elsewhere), 17 (expired). */
    synchronized JsonObject userByToken(String token) {
        if (token != null && kickedTokens.contains(token)) {
            throw new CloudServer.Failure(49, "该账号已在其他设备登录");
        }
        String userId = token == null ? null : tokens.get(token);
        if (userId == null || expiredTokens.contains(token) || !accounts.containsKey(userId)) {
            throw new CloudServer.Failure(17, "token expired");
        }
        return accounts.get(userId);
    }

    synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token) && !expiredTokens.contains(token);
    }

    /** The server lets the user's current tokens expire (the app must refresh them). */
    public synchronized void expireTokens(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) expiredTokens.add(e.getKey());
        }
    }

    /** The account signs in on another phone: this phone's session is kicked. */
    public synchronized void signInElsewhere(String userId) {
        newSession(userId);
    }

    synchronized String refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (userId == null) throw new CloudServer.Failure(17, "refresh token expired");
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(userId)) tokens.remove(e.getKey());
        }
        String token = "t-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    static JsonObject userInfo(JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        return user;
    }

    // ---- devices ----

    /** Binds a robot of a product to a user, as the bind page does; the robot stand-in gets it too. */
    public synchronized JsonObject addDevice(String userId, String uid, String productId, String name) {
        JsonObject device = deviceByUid(uid);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("deviceId", "d" + newId());
            device.addProperty("deviceUid", uid);
            device.addProperty("productId", productId);
            device.addProperty("model", Catalogue.model(productId));
            device.addProperty("version", "3.1.0");
            device.addProperty("hardWareVersion", "1.0");
            device.addProperty("timeZone", 8);
            device.add("sharedWith", new JsonArray());
            devices.put(device.get("deviceId").getAsString(), device);
        }
        device.addProperty("deviceName", name);
        device.addProperty("ownerId", userId);
        device.addProperty("online", 1);
        if (robot != null) robot.device(uid, productId);
        return device;
    }

    public synchronized JsonObject deviceByUid(String uid) {
        for (JsonObject d : devices.values()) {
            if (d.get("deviceUid").getAsString().equals(uid)) return d;
        }
        return null;
    }

    /** The devices a user owns or that are shared with the user. */
    synchronized List<JsonObject> devicesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (d.has("ownerId") && userId.equals(d.get("ownerId").getAsString())) list.add(d);
            else if (d.getAsJsonArray("sharedWith").contains(new com.google.gson.JsonPrimitive(userId))) list.add(d);
        }
        return list;
    }

    /** The device as the user sees it (userType 0 owner, 1 shared), with the robot's data points. */
    synchronized JsonObject deviceView(JsonObject d, String userId) {
        JsonObject view = d.deepCopy();
        view.remove("ownerId");
        view.remove("sharedWith");
        view.addProperty("userType", userId.equals(d.has("ownerId") ? d.get("ownerId").getAsString() : "") ? 0 : 1);
        JsonObject fields = new JsonObject();
        fields.addProperty("uid", d.get("deviceUid").getAsString());
        fields.addProperty("deviceId", d.get("deviceId").getAsString());
        view.add("fields", fields);
        JsonObject push = new JsonObject();
        push.addProperty("pushFlag", 1);
        view.add("pushSetting", push);
        if (robot != null) {
            view.add("dataPoints", robot.points(d.get("deviceUid").getAsString(), d.get("productId").getAsString()));
        }
        return view;
    }

    /** A robot that was set up on the phone's Wi-Fi reaches the cloud, ready to be bound. */
    synchronized void robotJoined(String uid, String productId) {
        JsonObject d = deviceByUid(uid);
        if (d != null) d.addProperty("online", 1);
        SetupEndpoints.state(this).joined.put(uid, productId);
    }

    /** The operators put an ad on the app's start: a picture for each screen shape, and its link. */
    public synchronized void addAd(String title, String link) {
        String id = newId();
        for (int sequence = 1; sequence <= 3; sequence++) {
            String path = "/files/ad-" + id + "-" + sequence + ".png";
            server.file(path, CloudServer.png(36, 64, 0xFF8F00));
            JsonObject ad = new JsonObject();
            ad.addProperty("id", id + "-" + sequence);
            ad.addProperty("title", title);
            ad.addProperty("imagePath", path);
            ad.addProperty("linkPath", link);
            ad.addProperty("sequence", sequence);
            ads.add(ad);
        }
    }

    /** A notice to every app of the company (companyId/notice/release). */
    public void publishNotice(String companyId, JsonObject notice) {
        push(companyId + "/notice/release", null, null, null, notice);
    }

    /** Publishes on the broker as the cloud does: {common, data}. */
    void push(String topic, String productId, String uid, String method, JsonObject data) {
        if (broker == null) return;
        JsonObject common = new JsonObject();
        common.addProperty("timestamp", System.currentTimeMillis());
        common.addProperty("serial", nextId++);
        if (productId != null) common.addProperty("productId", productId);
        if (uid != null) common.addProperty("uid", uid);
        if (method != null) common.addProperty("method", method);
        JsonObject envelope = new JsonObject();
        envelope.add("common", common);
        envelope.add("data", data);
        broker.publish(topic, envelope.toString());
    }
}
