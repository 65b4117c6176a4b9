package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.CloudServer.Failure;

/**
 * The cloud stand-in's endpoints for a robot's own screens: clean records (list, detail with map
 * and path, statistics, collect, uncollect, rename, use a collected map), consumables, firmware
 * version, push switches, unbinding, the mall address of a consumable. Clean records come from the
 * robot stand-in when it docks after a clean; consumables are read from its data points.
 */
final class DeviceEndpoints {
    /** The firmware the server offers every product. */
    static final String FIRMWARE = "3.2.0";

    /** Per product: consumable data point, name, life in hours. */
    private static final Object[][] LASER_MATERIALS = {{54, "滤网", 150}, {55, "主刷", 300}, {56, "边刷", 200}};
    private static final Object[][] R60_MATERIALS = {{20, "滤网", 150}, {21, "主刷", 300}, {22, "边刷", 200}, {23, "传感器", 30}};

    /** What the robots' screens keep on the server. */
    static final class State {
        /** Clean records, newest first: the CleanHistoryData and CleanHistoryDetail fields plus deviceId and mapId. */
        final List<JsonObject> records = new ArrayList<>();
        /** Push switch settings (0 on, 1 off) by deviceId/type. */
        final Map<String, Integer> pushSwitches = new HashMap<>();
        /** The progress of firmware upgrades under way, by robot uid. */
        final Map<String, Integer> upgrades = new HashMap<>();

        /** A robot's clean ends: the record the robot uploads with its map and path. */
        synchronized void addRecord(String deviceId, double area, int minutes, String map, String path, String mapPath, int mapId) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "r" + (records.size() + 1));
            r.addProperty("deviceId", deviceId);
            r.addProperty("area", area);
            r.addProperty("duration", minutes);
            r.addProperty("collectionFlag", 0);
            r.addProperty("collectionName", "");
            r.addProperty("map", map);
            r.addProperty("path", path);
            r.addProperty("mapPath", mapPath);
            r.addProperty("mapId", mapId);
            records.add(0, r);
        }

        synchronized JsonObject record(String id) {
            for (JsonObject r : records) if (r.get("id").getAsString().equals(id)) return r;
            throw new Failure(1, "记录不存在");
        }
    }

    private DeviceEndpoints() {
    }

    static State state(CloudStore store) {
        return store.part(State.class, State::new);
    }

    /** The consumables of a product: data point, name, life in hours. */
    static Object[][] materials(String productId) {
        return Catalogue.LASER.equals(productId) ? LASER_MATERIALS : R60_MATERIALS;
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;
        String web = Endpoints.WEB;

        // ---- clean records ----
        s.route(web + "/app/device/cleanRecordList", call -> {
            String deviceId = device(store, call).get("deviceId").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : state(store).records) {
                if (!deviceId.equals(r.get("deviceId").getAsString())) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "area", "duration", "collectionFlag", "collectionName"}) row.add(f, r.get(f));
                mine.add(row);
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", mine.size());
            JsonArray rows = new JsonArray();
            for (JsonObject row : call.page(mine)) rows.add(row);
            page.add("rows", rows);
            return page;
        });
        s.route(web + "/app/device/dataDetails", call -> {
            JsonObject r = record(store, call, "id");
            JsonObject detail = new JsonObject();
            for (String f : new String[]{"map", "path", "mapPath"}) detail.add(f, r.get(f));
            return detail;
        });
        s.route(web + "/app/device/cleanStatistics", call -> {
            String deviceId = device(store, call).get("deviceId").getAsString();
            double area = 0;
            int num = 0, duration = 0;
            for (JsonObject r : state(store).records) {
                if (!deviceId.equals(r.get("deviceId").getAsString())) continue;
                area += r.get("area").getAsDouble();
                duration += r.get("duration").getAsInt();
                num++;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("area", area);
            stats.addProperty("num", num);
            stats.addProperty("duration", duration);
            return stats;
        });
        s.route(web + "/app/device/recordCollecting", call -> {
            JsonObject r = record(store, call, "id");
            r.addProperty("collectionFlag", 1);
            r.addProperty("collectionName", call.str("collectionName"));
            return null;
        });
        s.route(web + "/app/device/recordCancelCollecting", call -> {
            JsonObject r = record(store, call, "id");
            r.addProperty("collectionFlag", 0);
            r.addProperty("collectionName", "");
            return null;
        });
        s.route(web + "/app/device/recordCollectionNameUpdate", call -> {
            JsonObject r = record(store, call, "id");
            if (r.get("collectionFlag").getAsInt() != 1) throw new Failure(1, "地图未收藏");
            r.addProperty("collectionName", call.str("collectionName"));
            return null;
        });
        // The cloud hands the record's map to the robot, which answers on use/map/result.
        s.route(web + "/app/device/recordCollectionReDo", call -> {
            JsonObject r = record(store, call, "cleanRecordId");
            JsonObject d = store.devices.get(r.get("deviceId").getAsString());
            if (d.get("online").getAsInt() != 1) throw new Failure(51, "设备不在线");
            if (r.get("mapPath").getAsString().isEmpty()) throw new Failure(1, "地图为空");
            Robot robot = store.robot;
            RobotPoints.useMap(robot, robot.device(d.get("deviceUid").getAsString(), d.get("productId").getAsString()),
                    r.get("mapPath").getAsString());
            return null;
        });

        // ---- consumables, from the robot's data points ----
        s.route(web + "/app/material/listByDevice", call -> {
            JsonObject d = device(store, call);
            String productId = d.get("productId").getAsString();
            Robot.Device robot = store.robot.device(d.get("deviceUid").getAsString(), productId);
            JsonArray list = new JsonArray();
            for (Object[] m : materials(productId)) {
                int index = (Integer) m[0], life = (Integer) m[2];
                int value = ((Number) robot.get(index)).intValue();
                // The laser robot reports the hours left, the R60 family the hours used.
                int used = Catalogue.LASER.equals(productId) ? life - value : value;
                JsonObject e = new JsonObject();
                e.addProperty("itemIndex", index);
                e.addProperty("name", (String) m[1]);
                e.addProperty("useTime", used);
                e.addProperty("residualLifttime", Math.max(0, (life - used) * 100 / life));
                e.addProperty("artNo", Catalogue.model(productId).replace(' ', '-') + "-" + index);
                list.add(e);
            }
            return list;
        });

        // ---- firmware, push switches, unbinding ----
        s.route(Endpoints.DEVICE + "/firmwareVersion", call -> {
            JsonObject d = device(store, call);
            String model = Catalogue.model(d.get("productId").getAsString()).replace(' ', '-');
            JsonObject data = new JsonObject();
            data.addProperty("id", 1);
            data.addProperty("deviceId", d.get("deviceId").getAsString());
            data.addProperty("name", FIRMWARE);
            data.addProperty("remarks", "1.清扫更安静\n2.回充更稳定");
            String file = "https://firmware.roomba-cloud.example/" + model + "/" + FIRMWARE + ".bin";
            data.addProperty("filePath", file);
            data.addProperty("crc", Integer.toHexString(file.hashCode()));
            data.addProperty("md5", CloudStore.md5(file));
            Integer progress = state(store).upgrades.get(d.get("deviceUid").getAsString());
            JsonObject status = new JsonObject();
            status.addProperty("status", progress == null ? "0" : "1");
            status.addProperty("progress", progress == null ? 0 : progress);
            status.addProperty("code", 0);
            JsonObject version = new JsonObject();
            version.add("firmwareUpdateData", data);
            version.add("firmwareUpdateStatus", status);
            return version;
        });
        s.route(web + "/app/device/pushSwitch", call -> {
            JsonObject d = device(store, call);
            String key = d.get("deviceId").getAsString() + "/" + call.num("type", 0);
            if (call.has("switch")) state(store).pushSwitches.put(key, call.num("switch", 1));
            JsonObject e = new JsonObject();
            e.addProperty("deviceId", d.get("deviceId").getAsString());
            e.addProperty("switch", state(store).pushSwitches.getOrDefault(key, 1));
            e.addProperty("type", call.num("type", 0));
            return e;
        });
        // The owner deletes the robot: it leaves the account, and its shared users are told on userId/unbind.
        s.route(Endpoints.DEVICE + "/unbind", call -> {
            String userId = call.user().get("userId").getAsString();
            JsonObject d = store.deviceByUid(call.str("uid"));
            if (d == null) throw new Failure(36, "设备未绑定");
            if (!userId.equals(d.get("ownerId").getAsString())) throw new Failure(30, "没有操作权限");
            store.devices.remove(d.get("deviceId").getAsString());
            JsonObject data = new JsonObject();
            JsonArray uids = new JsonArray();
            uids.add(d.get("deviceUid").getAsString());
            data.add("uids", uids);
            for (JsonElement user : d.getAsJsonArray("sharedWith")) store.push(user.getAsString() + "/unbind", null, null, null, data);
            return null;
        });
    }

    /** The device the request names (deviceId, or uid) if the user owns it or it is shared with the user. */
    private static JsonObject device(CloudStore store, CloudServer.Call call) {
        String userId = call.user().get("userId").getAsString();
        JsonObject d = call.has("deviceId") ? store.devices.get(call.str("deviceId")) : store.deviceByUid(call.str("uid"));
        if (d == null || !store.devicesOf(userId).contains(d)) throw new Failure(36, "设备未绑定");
        return d;
    }

    /** The clean record the request names, of a device of the user. */
    private static JsonObject record(CloudStore store, CloudServer.Call call, String param) {
        String userId = call.user().get("userId").getAsString();
        JsonObject r = state(store).record(call.str(param));
        JsonObject d = store.devices.get(r.get("deviceId").getAsString());
        if (d == null || !store.devicesOf(userId).contains(d)) throw new Failure(36, "设备未绑定");
        return r;
    }
}
