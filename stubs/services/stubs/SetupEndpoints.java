package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import stubs.CloudServer.Failure;

/**
 * The cloud stand-in's endpoints for adding a robot (stands in for the cloud server's device
 * binding): the user's product catalogue, binding a robot that has joined the cloud (with the
 * bind-result push on userId/business/release), looking a robot up by the serial number of its QR
 * code (the stand-in's robots have their uid as serial number) and renaming (a share QR code's
 * invitation is taken by ShareEndpoints).
 */
public final class SetupEndpoints {

    /** What the cloud keeps for adding robots. */
    static final class SetupState {
        /** Robots that reached the cloud after their Wi-Fi setup, by uid, with their product. */
        final Map<String, String> joined = new HashMap<>();
    }

    private SetupEndpoints() {
    }

    static SetupState state(CloudStore store) {
        return store.part(SetupState.class, SetupState::new);
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;

        s.route(Endpoints.DEVICE + "/myProductCategoryList", call -> {
            Set<String> mine = new HashSet<>();
            for (JsonObject d : store.devicesOf(call.user().get("userId").getAsString())) {
                mine.add(d.get("productId").getAsString());
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Catalogue.categories()) {
                JsonObject category = e.getAsJsonObject();
                JsonArray products = new JsonArray();
                for (JsonElement p : category.getAsJsonArray("productList")) {
                    if (mine.contains(p.getAsJsonObject().get("id").getAsString())) products.add(p);
                }
                if (products.size() == 0) continue;
                category.add("productList", products);
                list.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route(Endpoints.DEVICE + "/bindUser", call -> {
            String userId = call.user().get("userId").getAsString();
            String uid = call.str("uid");
            JsonObject device = store.deviceByUid(uid);
            String owner = device != null && device.has("ownerId") ? device.get("ownerId").getAsString() : null;
            if (owner != null && !owner.equals(userId)) {
                throw new Failure(45, "设备已被其他用户绑定", boundTo(store.accounts.get(owner)));
            }
            if (owner != null) throw new Failure(3, "重复绑定");
            String productId = state(store).joined.get(uid);
            if (productId == null && call.num("checkOnline", 0) == 1) throw new Failure(40, "设备不在线");
            if (productId != null && !productId.equals(call.str("productId"))) throw new Failure(65, "设备与产品不符");
            String name = call.has("deviceName") ? call.str("deviceName") : Catalogue.model(call.str("productId"));
            store.addDevice(userId, uid, call.str("productId"), name);
            JsonObject result = new JsonObject();
            result.addProperty("status", 0);
            store.push(userId + "/business/release", call.str("productId"), uid, "bind", result);
            return null;
        });
        s.route(Endpoints.DEVICE + "/selectDeviceInfoBySn", call -> {
            call.user();
            Robot.Device robot = store.robot == null ? null : store.robot.device(call.str("sn"));
            if (robot == null) return null;
            JsonObject device = new JsonObject();
            device.addProperty("deviceUid", robot.uid);
            device.addProperty("productId", robot.productId);
            device.addProperty("model", Catalogue.model(robot.productId));
            return device;
        });
        s.route(Endpoints.DEVICE + "/modifyDeviceName", call -> {
            String userId = call.user().get("userId").getAsString();
            JsonObject device = call.has("deviceId") ? store.devices.get(call.str("deviceId")) : store.deviceByUid(call.str("uid"));
            if (device == null || !device.has("ownerId")) throw new Failure(36, "设备未绑定");
            if (!userId.equals(device.get("ownerId").getAsString())) throw new Failure(30, "没有权限");
            device.addProperty("deviceName", call.str("deviceName"));
            return null;
        });
    }

    /** The owner as the 45 answer names him: phone, else e-mail, else user name. */
    private static JsonObject boundTo(JsonObject owner) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"phone", "email", "userName"}) {
            if (!owner.get(field).getAsString().isEmpty()) {
                data.addProperty(field, owner.get(field).getAsString());
                break;
            }
        }
        return data;
    }
}
