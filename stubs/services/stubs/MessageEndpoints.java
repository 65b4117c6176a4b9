package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the cloud server's message service: device messages page by page, mall
 * notices, released messages with their unread list and read marking, deletes and clears (share
 * invitations, which the message center lists too, are ShareEndpoints'). What the real cloud
 * announces when these change (a device message, a notice, a released message, a worn consumable,
 * an ended experience, a bind result, a device unbound by its owner) is published on the broker on
 * the topics the app subscribes to.
 */
public final class MessageEndpoints {
    private MessageEndpoints() {
    }

    /** The message service's memory, one per store (made again after each reset). */
    public static final class Messages {
        private final CloudStore store;
        /** Mall (type 1) and device (type 2) messages, a copy per user, newest first: Message fields + type, userId, deviceId. */
        final List<JsonObject> messages = new ArrayList<>();
        /** Released messages, newest first: MessageRelease fields + userId, read. */
        final List<JsonObject> releases = new ArrayList<>();

        Messages(CloudStore store) {
            this.store = store;
        }

        /** The robot reports an event (an alarm): a device message for each of its users, pushed as a warning. */
        public void deviceMessage(String deviceId, String desc) {
            JsonObject d = store.devices.get(deviceId);
            for (String userId : usersOf(d)) {
                JsonObject m = message(2, userId, d.get("deviceName").getAsString(), desc, "");
                m.addProperty("deviceId", deviceId);
                JsonObject data = new JsonObject();
                data.addProperty("deviceId", deviceId);
                data.addProperty("desc", desc);
                store.push(userId + "/" + uid(d) + "/alarm/release", product(d), uid(d), null, data);
            }
        }

        /** The operators release a mall notice to every account, announced on the company's notice topic. */
        public void notice(String companyId, String title, String url) {
            for (String userId : store.accounts.keySet()) message(1, userId, title, "", url);
            JsonObject data = new JsonObject();
            data.addProperty("title", title);
            data.addProperty("url", url);
            store.publishNotice(companyId, data);
        }

        /** The operators release a message to a user (msgType ending in 0 a notice, in 1 an unbind); returns its msgCode. */
        public String release(String userId, String deviceId, int msgType, String title, String desc, String text) {
            JsonObject r = new JsonObject();
            r.addProperty("msgCode", "m" + store.newId());
            r.addProperty("deviceId", deviceId);
            r.addProperty("msgType", msgType);
            r.addProperty("title", title);
            r.addProperty("desc", desc);
            r.addProperty("text", text);
            JsonObject d = deviceId == null ? null : store.devices.get(deviceId);
            store.push(userId + "/message/release", d == null ? null : product(d), d == null ? null : uid(d), null, r.deepCopy());
            r.addProperty("userId", userId);
            r.addProperty("read", false);
            releases.add(0, r);
            return r.get("msgCode").getAsString();
        }

        /** The owner unbinds the device on another phone: its shared users lose it and get an unbind message. */
        public void unbindByOwner(String deviceId) {
            JsonObject d = store.devices.remove(deviceId);
            for (JsonElement user : d.getAsJsonArray("sharedWith")) {
                release(user.getAsString(), deviceId, 1, d.get("deviceName").getAsString(), "主人已解绑设备" + d.get("deviceName").getAsString(), "");
            }
        }

        /** A consumable of the device is worn down to the given hours: each user is told. */
        public void consumableWorn(String deviceId, int residualHours) {
            JsonObject d = store.devices.get(deviceId);
            JsonObject data = new JsonObject();
            data.addProperty("deviceId", deviceId);
            data.addProperty("residualLifttime", residualHours);
            for (String userId : usersOf(d)) store.push(userId + "/material/changeMaterialMessage", product(d), uid(d), null, data);
        }

        /** The user's virtual experience of a product has ended. */
        public void experienceEnded(String userId, String productId) {
            store.push(userId + "/experience/experienceMessage", productId, null, null, new JsonObject());
        }

        /** The result of binding a robot (0 or 3 bound, 45 bound by another account, named by its phone). */
        public void bindResult(String userId, String productId, int status, String otherPhone) {
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            if (otherPhone != null) {
                JsonObject other = new JsonObject();
                other.addProperty("phone", otherPhone);
                data.add("data", other);
            }
            store.push(userId + "/business/release", productId, null, "bind", data);
        }

        /** Messages left for a user (type 1 mall, 2 device; deviceId null for all). */
        public List<JsonObject> messagesOf(String userId, int type, String deviceId) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : messages) {
                if (m.get("userId").getAsString().equals(userId) && m.get("type").getAsInt() == type
                        && (deviceId == null || deviceId.equals(m.get("deviceId").getAsString()))) list.add(m);
            }
            return list;
        }

        /** The released messages the user has not read yet. */
        public List<JsonObject> unread(String userId) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : releases) {
                if (r.get("userId").getAsString().equals(userId) && !r.get("read").getAsBoolean()) list.add(r);
            }
            return list;
        }

        private JsonObject message(int type, String userId, String title, String desc, String url) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "msg" + store.newId());
            m.addProperty("type", type);
            m.addProperty("userId", userId);
            m.addProperty("deviceId", "");
            m.addProperty("title", title);
            m.addProperty("desc", desc);
            m.addProperty("url", url);
            m.addProperty("time", now());
            messages.add(0, m);
            return m;
        }

        private static List<String> usersOf(JsonObject d) {
            List<String> users = new ArrayList<>();
            users.add(d.get("ownerId").getAsString());
            for (JsonElement u : d.getAsJsonArray("sharedWith")) users.add(u.getAsString());
            return users;
        }

        private static String uid(JsonObject d) {
            return d.get("deviceUid").getAsString();
        }

        private static String product(JsonObject d) {
            return d.get("productId").getAsString();
        }
    }

    public static Messages of(CloudStore store) {
        return store.part(Messages.class, () -> new Messages(store));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The {total, rows} page of a list, as the app's paged lists read it. */
    static JsonObject page(CloudServer.Call call, List<JsonObject> all, String... hidden) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : call.page(all)) {
            JsonObject row = o.deepCopy();
            for (String h : hidden) row.remove(h);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("rows", rows);
        return data;
    }

    private static String userId(CloudServer.Call call) {
        return call.user().get("userId").getAsString();
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;
        String web = Endpoints.WEB + "/app/message";

        s.route(web + "/noticeMsgList", call -> page(call, of(store).messagesOf(userId(call), 1, null), "type", "userId", "deviceId"));
        s.route(web + "/deviceMsgList", call -> page(call, of(store).messagesOf(userId(call), 2,
                call.str("deviceId").isEmpty() ? null : call.str("deviceId")), "type", "userId", "deviceId"));
        s.route(web + "/deleteMsg", call -> {
            String userId = userId(call);
            List<JsonObject> list = of(store).messagesOf(userId, call.num("type", 0), call.str("deviceId").isEmpty() ? null : call.str("deviceId"));
            JsonElement ids = call.json("idList");
            for (JsonObject m : list) {
                if (ids == null || ids.getAsJsonArray().contains(m.get("id"))) of(store).messages.remove(m);
            }
            return null;
        });
        s.route(web + "/unread", call -> page(call, of(store).unread(userId(call)), "userId", "read"));
        s.route(web + "/read", call -> {
            String userId = userId(call);
            for (JsonObject r : of(store).releases) {
                if (r.get("userId").getAsString().equals(userId) && r.get("msgCode").getAsString().equals(call.str("msgCode"))) {
                    r.addProperty("read", true);
                }
            }
            return null;
        });
    }
}
