package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.CloudServer.Failure;

/**
 * The cloud stand-in's endpoints of device sharing and the virtual experience (part of the cloud
 * server stand-in, see CloudServer). Shares, the cloud's one store of them (the share screens, the
 * message center and the scan of adding a robot all reach it): invitations by account (the
 * receiver accepts or refuses them) and invitation codes (a QR code another account scans); an
 * accepted share puts the receiver into the device's "sharedWith". The cloud publishes what
 * changes: an invitation to the receiver and the answer to the sender on userId/invite/shareMessage,
 * a revoked share on userId/unbind, a due experience on userId/experience/experienceMessage.
 * Experience: bookings of the demo robots (one per product of the catalogue) by date and two-hour
 * slot.
 */
public final class ShareEndpoints {
    /** Slot start hours of a day: 08:00-10:00 ... 18:00-20:00. */
    static final int[] SLOTS = {8, 10, 12, 14, 16, 18};

    private ShareEndpoints() {
    }

    /** Invitations by id ({DeviceShare fields} plus deviceId, receiverId, hiddenFor) and codes. */
    static final class Shares {
        final Map<String, JsonObject> invites = new HashMap<>();
        final Map<String, JsonObject> codes = new HashMap<>();
    }

    /** The virtual experience's bookings (VirtualE fields plus userId, date, hour). */
    public static final class Experiences {
        final List<JsonObject> bookings = new ArrayList<>();

        /** Books the demo robot of a product for the user from start to end (ms since 1970). */
        public JsonObject book(CloudStore store, String userId, String productId, long start, long end) {
            synchronized (store) {
                JsonObject device = demo(store, productId);
                JsonObject b = new JsonObject();
                b.addProperty("id", store.newId());
                b.addProperty("userId", userId);
                b.addProperty("deviceId", device.get("deviceId").getAsString());
                b.addProperty("productId", productId);
                b.addProperty("typeName", categoryOf(productId).get("typeName").getAsString());
                b.addProperty("model", Catalogue.model(productId));
                b.addProperty("date", day(start));
                b.addProperty("hour", new Date(start).getHours());
                b.addProperty("timeQuantum", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start))
                        + "-" + new SimpleDateFormat("HH:mm").format(new Date(end)));
                b.addProperty("startMillTime", start);
                b.addProperty("endMillTime", end);
                b.addProperty("updateTime", now());
                bookings.add(b);
                return b;
            }
        }
    }

    public static Experiences experiences(CloudStore store) {
        return store.part(Experiences.class, Experiences::new);
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;
        String device = Endpoints.DEVICE;
        String web = Endpoints.WEB;

        // ---- the owner's devices and their shares ----
        s.route(device + "/findMyBindDevices", call -> {
            String userId = id(call.user());
            JsonArray list = new JsonArray();
            for (JsonObject d : store.devicesOf(userId)) {
                if (!userId.equals(str(d, "ownerId"))) continue;
                if (!call.str("productId").isEmpty() && !call.str("productId").equals(str(d, "productId"))) continue;
                JsonObject b = new JsonObject();
                b.addProperty("id", str(d, "deviceId"));
                b.addProperty("gatewayUid", str(d, "deviceUid"));
                b.addProperty("deviceName", str(d, "deviceName"));
                b.addProperty("productId", str(d, "productId"));
                b.addProperty("model", str(d, "model"));
                b.addProperty("version", str(d, "version"));
                b.addProperty("shared", d.getAsJsonArray("sharedWith").size() > 0 ? 1 : 0);
                b.addProperty("picture", "");
                list.add(b);
            }
            return list;
        });
        s.route(device + "/invite/shareInvition", call -> {
            JsonObject sender = call.user();
            JsonObject receiver = call.str("userName").isEmpty() ? null : store.accountByName(call.str("userName"));
            if (receiver == null) throw new Failure(68, "分享失败，对方账号不存在");
            if (id(receiver).equals(id(sender))) throw new Failure(28, "不能邀请自己");
            List<JsonObject> devices = owned(store, sender, call.str("uid"));
            JsonArray names = new JsonArray();
            for (JsonObject d : devices) {
                if (d.getAsJsonArray("sharedWith").contains(new JsonPrimitive(id(receiver)))) {
                    throw new Failure(29, "该设备已分享过");
                }
            }
            for (JsonObject d : devices) {
                invite(store, d, sender, receiver, 0);
                names.add(name(d));
            }
            shareMessage(store, id(receiver), sender, 0, names);
            return null;
        });
        s.route(device + "/invite/addInvition", call -> code(store, id(call.user()), call.str("uid")));
        s.route(device + "/invite/inviteByCode", call -> {
            JsonObject receiver = call.user();
            JsonObject code = shares(store).codes.get(call.str("inviteId"));
            if (code == null) throw new Failure(66, "二维码无效");
            JsonObject sender = store.accounts.get(str(code, "senderId"));
            if (id(receiver).equals(str(code, "senderId"))) throw new Failure(64, "设备已在您的账号下，无需分享给自己");
            JsonArray names = new JsonArray();
            for (JsonElement uid : code.getAsJsonArray("uids")) {
                JsonObject d = store.deviceByUid(uid.getAsString());
                if (d == null || !str(code, "senderId").equals(str(d, "ownerId"))) throw new Failure(67, "二维码对应的设备无效");
                if (d.getAsJsonArray("sharedWith").contains(new JsonPrimitive(id(receiver)))) throw new Failure(59, "已接收过该分享");
            }
            for (JsonElement uid : code.getAsJsonArray("uids")) {
                JsonObject d = store.deviceByUid(uid.getAsString());
                d.getAsJsonArray("sharedWith").add(id(receiver));
                invite(store, d, sender, receiver, 1);
                names.add(name(d));
            }
            shares(store).codes.remove(str(code, "id"));
            shareMessage(store, id(sender), receiver, 1, names);
            return null;
        });
        s.route(device + "/invite/acceptInvition", call -> {
            JsonObject receiver = call.user();
            JsonObject invite = shares(store).invites.get(call.str("inviteId"));
            if (invite == null || !id(receiver).equals(str(invite, "receiverId"))) throw new Failure(30, "没有操作权限");
            if (invite.get("status").getAsInt() != 0) throw new Failure(31, "已经处理过了");
            JsonObject d = store.devices.get(str(invite, "deviceId"));
            if (d == null || !str(invite, "senderId").equals(str(d, "ownerId"))) throw new Failure(67, "分享的设备已失效");
            boolean accept = call.num("flag", 0) == 1;
            invite.addProperty("status", accept ? 1 : 2);
            invite.addProperty("updateTime", now());
            if (accept) d.getAsJsonArray("sharedWith").add(id(receiver));
            JsonArray names = new JsonArray();
            names.add(name(d));
            shareMessage(store, str(invite, "senderId"), receiver, accept ? 1 : 2, names);
            return null;
        });
        s.route(device + "/invite/sharedToMe", call -> {
            String userId = id(call.user());
            return page(call, invitesOf(store, userId, true));
        });
        s.route(device + "/invite/listInvitions", call -> {
            String userId = id(call.user());
            return page(call, invitesOf(store, userId, false));
        });
        s.route(device + "/invite/deleteByShare", call -> {
            String userId = id(call.user());
            JsonObject invite = shares(store).invites.get(call.str("inviteId"));
            if (invite == null || !userId.equals(str(invite, "receiverId"))) throw new Failure(30, "没有操作权限");
            delete(store, invite, call.user());
            return null;
        });
        s.route(device + "/invite/cancel", call -> {
            String userId = id(call.user());
            JsonObject invite = shares(store).invites.get(call.str("inviteId"));
            if (invite == null || !userId.equals(str(invite, "senderId"))) throw new Failure(30, "没有操作权限");
            cancel(store, invite);
            return null;
        });
        // the message center's "clear all": the user's sent invitations are taken back, received ones deleted
        s.route(device + "/invite/clear", call -> {
            String userId = id(call.user());
            for (JsonObject v : invitesOf(store, userId, false)) {
                JsonObject invite = shares(store).invites.get(str(v, "id"));
                if (userId.equals(str(invite, "senderId"))) cancel(store, invite);
                else delete(store, invite, call.user());
            }
            return null;
        });
        s.route(device + "/invite/shareUsers", call -> {
            JsonObject d = owned(store, call.user(), call.str("uid")).get(0);
            JsonArray list = new JsonArray();
            for (JsonElement userId : d.getAsJsonArray("sharedWith")) {
                JsonObject account = store.accounts.get(userId.getAsString());
                JsonObject user = new JsonObject();
                user.addProperty("account", str(account, "account"));
                user.addProperty("userId", id(account));
                user.addProperty("headImg", account.getAsJsonObject("appUserInfo").get("headImgUrl").getAsString());
                list.add(user);
            }
            return list;
        });
        s.route(device + "/invite/removeSharedUser", call -> {
            JsonObject d = owned(store, call.user(), call.str("uid")).get(0);
            if (!d.getAsJsonArray("sharedWith").contains(new JsonPrimitive(call.str("userId")))) {
                throw new Failure(30, "没有操作权限");
            }
            revoke(store, d, call.str("userId"));
            return null;
        });
        s.route(device + "/invite/removeShared", call -> {
            String userId = id(call.user());
            JsonObject d = store.deviceByUid(call.str("uid"));
            if (d == null || !d.getAsJsonArray("sharedWith").remove(new JsonPrimitive(userId))) {
                throw new Failure(30, "没有操作权限");
            }
            return null;
        });

        // ---- virtual experience ----
        s.route(web + "/app/experience/selectExperienceDeviceListByModel", call -> {
            String userId = id(call.user());
            JsonArray list = new JsonArray();
            for (JsonElement c : Catalogue.categories()) {
                if (!call.str("productTypeId").equals(str(c.getAsJsonObject(), "id"))) continue;
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("productList")) {
                    if (!call.str("model").equals(str(p.getAsJsonObject(), "model"))) continue;
                    JsonObject d = demo(store, str(p.getAsJsonObject(), "id"));
                    JsonObject e = new JsonObject();
                    e.addProperty("id", str(d, "deviceId"));
                    e.add("device", store.deviceView(d, userId));
                    list.add(e);
                }
            }
            return list;
        });
        s.route(web + "/app/experience/getAppointmentPeriods", call -> {
            call.user();
            JsonArray list = new JsonArray();
            for (int hour : SLOTS) {
                JsonObject slot = new JsonObject();
                slot.addProperty("segment", String.format("%02d:00-%02d:00", hour, hour + 2));
                boolean free = booked(store, call.str("deviceId"), call.str("appointDate"), hour) == null
                        && start(call.str("appointDate"), hour + 2) > System.currentTimeMillis();
                slot.addProperty("fragment", free ? 0 : 1);
                list.add(slot);
            }
            return list;
        });
        s.route(web + "/app/experience/applyForExperience", call -> {
            String userId = id(call.user());
            JsonObject d = store.devices.get(call.str("experienceId"));
            if (d == null || !"demo".equals(str(d, "ownerId"))) throw new Failure(999, "参数错误");
            String date = call.str("appointDate");
            int hour = call.num("appointInterval", -1);
            long start = start(date, hour);
            if (java.util.Arrays.stream(SLOTS).noneMatch(h -> h == hour) || start + 7200000L <= System.currentTimeMillis()) {
                throw new Failure(604, "预约时间无效");
            }
            if (booked(store, str(d, "deviceId"), date, hour) != null) throw new Failure(603, "该时段已有预约");
            experiences(store).book(store, userId, str(d, "productId"), start, start + 7200000L);
            return null;
        });
        s.route(web + "/app/experience/experienceList", call -> {
            String userId = id(call.user());
            JsonArray list = new JsonArray();
            for (JsonObject b : experiences(store).bookings) {
                if (!userId.equals(str(b, "userId"))) continue;
                JsonObject v = b.deepCopy();
                v.remove("userId");
                v.remove("date");
                v.remove("hour");
                v.addProperty("status", 0);
                list.add(v);
            }
            return list;
        });
        s.route(web + "/app/experience/delExperienceForm", call -> {
            String userId = id(call.user());
            if (!experiences(store).bookings.removeIf(b -> userId.equals(str(b, "userId")) && call.str("id").equals(str(b, "id")))) {
                throw new Failure(999, "参数错误");
            }
            return null;
        });
        s.route(web + "/app/experience/startExperience", call -> {
            String userId = id(call.user());
            long now = System.currentTimeMillis();
            for (JsonObject b : experiences(store).bookings) {
                if (userId.equals(str(b, "userId")) && call.str("currentDate").equals(str(b, "date"))
                        && b.get("startMillTime").getAsLong() <= now && now <= b.get("endMillTime").getAsLong()) {
                    store.push(userId + "/experience/experienceMessage", str(b, "productId"), null, null, new JsonObject());
                }
            }
            return null;
        });
    }

    static Shares shares(CloudStore store) {
        return store.part(Shares.class, Shares::new);
    }

    /** The devices of a comma-separated uid list, each of which the user must own. */
    static List<JsonObject> owned(CloudStore store, JsonObject user, String uids) {
        List<JsonObject> list = new ArrayList<>();
        for (String uid : uids.split(",")) {
            JsonObject d = store.deviceByUid(uid.trim());
            if (d == null || !id(user).equals(str(d, "ownerId"))) throw new Failure(30, "没有操作权限");
            list.add(d);
        }
        return list;
    }

    /** The sender shares a device with the receiver's account, as the share screens do: pending, the receiver is told. */
    public static void invite(CloudStore store, String senderId, String receiverId, String deviceId) {
        synchronized (store) {
            JsonObject d = store.devices.get(deviceId);
            JsonObject sender = store.accounts.get(senderId);
            invite(store, d, sender, store.accounts.get(receiverId), 0);
            JsonArray names = new JsonArray();
            names.add(name(d));
            shareMessage(store, receiverId, sender, 0, names);
        }
    }

    /** An invitation code of the sender's robots (uids comma-separated) that another account scans; its id. */
    public static String code(CloudStore store, String senderId, String uids) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonObject d : owned(store, store.accounts.get(senderId), uids)) list.add(str(d, "deviceUid"));
            JsonObject code = new JsonObject();
            code.addProperty("id", "inv" + store.newId());
            code.addProperty("senderId", senderId);
            code.add("uids", list);
            shares(store).codes.put(str(code, "id"), code);
            return str(code, "id");
        }
    }

    /** The receiver deletes an invitation: a pending one is refused (the sender is told), an accepted share ends. */
    static void delete(CloudStore store, JsonObject invite, JsonObject receiver) {
        JsonObject d = store.devices.get(str(invite, "deviceId"));
        if (invite.get("status").getAsInt() == 0) {
            invite.addProperty("status", 2);
            JsonArray names = new JsonArray();
            names.add(str(invite, "deviceName"));
            shareMessage(store, str(invite, "senderId"), receiver, 2, names);
        } else if (d != null && invite.get("status").getAsInt() == 1) {
            d.getAsJsonArray("sharedWith").remove(new JsonPrimitive(id(receiver)));
        }
        invite.getAsJsonArray("hiddenFor").add(id(receiver));
    }

    /** The sender takes an invitation back: it is gone, an accepted share ends (the receiver is told). */
    static void cancel(CloudStore store, JsonObject invite) {
        JsonObject d = store.devices.get(str(invite, "deviceId"));
        if (d != null && invite.get("status").getAsInt() == 1) revoke(store, d, str(invite, "receiverId"));
        shares(store).invites.remove(str(invite, "id"));
    }

    /** A new invitation of a device from sender to receiver in the given status. */
    static void invite(CloudStore store, JsonObject d, JsonObject sender, JsonObject receiver, int status) {
        JsonObject invite = new JsonObject();
        invite.addProperty("id", "s" + store.newId());
        invite.addProperty("status", status);
        invite.addProperty("deviceName", name(d));
        invite.addProperty("picture", "");
        invite.addProperty("senderId", id(sender));
        invite.addProperty("senderName", str(sender, "userName"));
        invite.addProperty("senderPhone", str(sender, "phone"));
        invite.addProperty("reveiverName", str(receiver, "userName"));
        invite.addProperty("receiverPhone", str(receiver, "phone"));
        invite.addProperty("createTime", now());
        invite.addProperty("updateTime", now());
        invite.addProperty("deviceId", str(d, "deviceId"));
        invite.addProperty("receiverId", id(receiver));
        invite.add("hiddenFor", new JsonArray());
        shares(store).invites.put(str(invite, "id"), invite);
    }

    /** The invitations the user received (receivedOnly) or sent or received, newest first, as DeviceShare. */
    public static List<JsonObject> invitesOf(CloudStore store, String userId, boolean receivedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invite : shares(store).invites.values()) {
            boolean mine = userId.equals(str(invite, "receiverId")) || !receivedOnly && userId.equals(str(invite, "senderId"));
            if (!mine || invite.getAsJsonArray("hiddenFor").contains(new JsonPrimitive(userId))) continue;
            JsonObject v = invite.deepCopy();
            v.remove("deviceId");
            v.remove("receiverId");
            v.remove("hiddenFor");
            list.add(v);
        }
        list.sort((a, b) -> Integer.parseInt(str(b, "id").substring(1)) - Integer.parseInt(str(a, "id").substring(1)));
        return list;
    }

    /** The receiver loses the device: out of "sharedWith", told on userId/unbind. */
    static void revoke(CloudStore store, JsonObject d, String userId) {
        d.getAsJsonArray("sharedWith").remove(new JsonPrimitive(userId));
        JsonObject data = new JsonObject();
        JsonArray uids = new JsonArray();
        uids.add(str(d, "deviceUid"));
        data.add("uids", uids);
        store.push(userId + "/unbind", null, null, null, data);
    }

    /** ShareMessage to a user: type 0 an invitation, 1 accepted, 2 refused; from is the other side. */
    static void shareMessage(CloudStore store, String toUserId, JsonObject from, int type, JsonArray names) {
        JsonObject data = new JsonObject();
        data.addProperty("sendName", str(from, "userName"));
        data.addProperty("type", type);
        JsonArray devices = new JsonArray();
        for (JsonElement n : names) {
            JsonObject d = new JsonObject();
            d.add("deviceName", n);
            devices.add(d);
        }
        data.add("deviceList", devices);
        store.push(toUserId + "/invite/shareMessage", null, null, null, data);
    }

    /** The demo robot of a product, made the first time it is asked for. */
    static JsonObject demo(CloudStore store, String productId) {
        JsonObject d = store.deviceByUid("demo-" + productId);
        return d != null ? d : store.addDevice("demo", "demo-" + productId, productId, "体验机 " + Catalogue.model(productId));
    }

    static JsonObject categoryOf(String productId) {
        for (JsonElement c : Catalogue.categories()) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("productList")) {
                if (productId.equals(str(p.getAsJsonObject(), "id"))) return c.getAsJsonObject();
            }
        }
        throw new Failure(65, "不支持该设备");
    }

    static JsonObject booked(CloudStore store, String deviceId, String date, int hour) {
        for (JsonObject b : experiences(store).bookings) {
            if (deviceId.equals(str(b, "deviceId")) && date.equals(str(b, "date")) && b.get("hour").getAsInt() == hour) return b;
        }
        return null;
    }

    /** The time of the hour of a day (yyyy-MM-dd) on this machine's clock. */
    static long start(String date, int hour) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() + hour * 3600000L;
        } catch (java.text.ParseException e) {
            throw new Failure(604, "预约时间无效");
        }
    }

    static JsonObject page(CloudServer.Call call, List<JsonObject> all) {
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        JsonArray rows = new JsonArray();
        for (JsonObject o : call.page(all)) rows.add(o);
        page.add("rows", rows);
        return page;
    }

    static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    static String name(JsonObject device) {
        return str(device, "deviceName");
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
