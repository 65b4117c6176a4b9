package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.CloudServer.Failure;

/** The cloud stand-in's endpoints (the paths of HttpUrl under its three base URLs). */
final class Endpoints {
    static final String USER = "/puppy-user";
    static final String DEVICE = "/puppy-device";
    static final String WEB = "/puppy-web-back";

    private Endpoints() {
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;

        // ---- login, session, user info ----
        s.route(USER + "/appLogin/login", call -> {
            JsonObject account = store.accountByName(call.str("userName"));
            if (account == null) throw new Failure(22, "账号不存在");
            if (!account.get("password").getAsString().equalsIgnoreCase(call.str("password"))) {
                throw new Failure(12, "账号或密码错误");
            }
            return store.newSession(account.get("userId").getAsString());
        });
        s.route(USER + "/appLogin/refreshAccessToken", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", store.refresh(call.authorization));
            return data;
        });
        s.route(USER + "/appLogin/logout", call -> {
            call.user();
            store.tokens.remove(call.authorization);
            return null;
        });
        s.route(USER + "/account/currentInfo", call -> CloudStore.userInfo(call.user()));
        s.route(USER + "/account/reportToken", call -> {
            call.user().addProperty("zoneId", call.str("zoneId"));
            return null;
        });
        s.route(WEB + "/app/appStatistics/addPhoneInfo", call -> {
            call.user();
            return null;
        });
        s.route(WEB + "/app/appStatistics/addAppUseRecord", call -> {
            call.user();
            return null;
        });

        // ---- what the start shows: ads, the mall (protocol pages: SettingEndpoints) ----
        s.route(WEB + "/app/advertising/appGetAdvertising", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("baseUrl", "https://web.roomba-cloud.example");
            JsonObject advertising = new JsonObject();
            JsonArray images = new JsonArray();
            for (JsonObject ad : store.ads) {
                images.add(ad);
                advertising.addProperty("title", ad.get("title").getAsString());
            }
            advertising.add("advetisingImageList", images);
            data.add("advertising", advertising);
            return data;
        });
        s.route(USER + "/town/buyAddress", call -> {
            call.user();
            // the mall's home page, or the page of the goods asked for (e.g. a consumable's article number)
            String goods = call.str("goodsNumber");
            String path = goods.isEmpty() ? "/mall/index.html" : "/mall/goods/" + goods + ".html";
            s.page("web.roomba-cloud.example", path, "<html><body><h1>商城 " + goods + "</h1></body></html>");
            return new com.google.gson.JsonPrimitive("https://web.roomba-cloud.example" + path);
        });

        // ---- devices ----
        s.route(DEVICE + "/findMyDevices", call -> {
            String userId = call.user().get("userId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject d : store.devicesOf(userId)) list.add(store.deviceView(d, userId));
            return list;
        });
        s.route(DEVICE + "/deviceInfo", call -> {
            String userId = call.user().get("userId").getAsString();
            JsonObject d = call.has("deviceId") ? store.devices.get(call.str("deviceId")) : store.deviceByUid(call.str("uid"));
            if (d == null) throw new Failure(36, "设备未绑定");
            return store.deviceView(d, userId);
        });
        s.route(DEVICE + "/productCategoryList", call -> {
            JsonObject data = new JsonObject();
            data.add("list", Catalogue.categories());
            return data;
        });

        AccountEndpoints.register(s);
        ShareEndpoints.register(s);
        RepairEndpoints.register(s);
        MessageEndpoints.register(s);
        SettingEndpoints.register(s);
        SetupEndpoints.register(s);
        DeviceEndpoints.register(s);
    }
}
