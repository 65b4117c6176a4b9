package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.CloudServer.Failure;

/**
 * Stand-in for the cloud server's settings service: user feedback, the protocol pages
 * (user agreement, privacy policy, disclaimer and the voice-assistant guides, by type) and the user
 * guides of each product of the catalogue, by guide type (2001 user guides, 2005 and 2006 voice
 * assistants).
 */
public final class SettingEndpoints {
    static final String PAGES = "https://web.roomba-cloud.example";

    private SettingEndpoints() {
    }

    /** The settings service's memory, one per store: the pages it starts with and what users send. */
    public static final class Settings {
        /** Feedback as sent: userId, type, describe, time. */
        public final List<JsonObject> feedback = new ArrayList<>();
        /** Protocol pages by type: 1 user agreement, 2 Tmall, 3 DingDong, 4 Baidu, 5 privacy, 6 disclaimer. */
        final Map<Integer, String> protocols = new LinkedHashMap<>();
        /** Guides: title, html5Url, productId (the catalogue's id), type. */
        final List<JsonObject> guides = new ArrayList<>();

        Settings() {
            for (int type = 1; type <= 6; type++) protocols.put(type, PAGES + "/protocol/" + type);
            for (JsonElement category : Catalogue.categories()) {
                for (JsonElement p : category.getAsJsonObject().getAsJsonArray("productList")) {
                    String id = p.getAsJsonObject().get("id").getAsString();
                    String model = p.getAsJsonObject().get("model").getAsString();
                    guide(id, "2001", model + " 快速入门", "quick-start");
                    guide(id, "2001", model + " 常见问题", "faq");
                    guide(id, "2005", model + " 接入 Amazon Alexa", "alexa");
                    guide(id, "2006", model + " 接入 Google Assistant", "google");
                }
            }
        }

        private void guide(String productId, String type, String title, String page) {
            JsonObject g = new JsonObject();
            g.addProperty("title", title);
            g.addProperty("html5Url", PAGES + "/guide/" + productId + "/" + page);
            g.addProperty("productId", productId);
            g.addProperty("type", type);
            guides.add(g);
        }
    }

    public static Settings of(CloudStore store) {
        return store.part(Settings.class, Settings::new);
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;

        s.route(Endpoints.WEB + "/app/feedback/addFeedback", call -> {
            String userId = call.user().get("userId").getAsString();
            if (call.str("describe").trim().isEmpty()) throw new Failure(5, "缺少必要字段");
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("type", call.num("type", 0));
            f.addProperty("describe", call.str("describe"));
            f.addProperty("time", MessageEndpoints.now());
            of(store).feedback.add(f);
            return null;
        });
        s.route(Endpoints.WEB + "/protocol/app/protocol", call -> {
            String url = of(store).protocols.get(call.num("type", 0));
            if (url == null) throw new Failure(300, "暂无数据");
            JsonObject page = new JsonObject();
            page.addProperty("type", call.num("type", 0));
            page.addProperty("html5Url", url);
            return page;
        });
        s.route(Endpoints.WEB + "/product/app/guideList", call -> {
            call.user();
            String productId = call.str("product_id");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject g : of(store).guides) {
                if (g.get("productId").getAsString().equals(productId) && g.get("type").getAsString().equals(call.str("type"))) all.add(g);
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : call.page(all)) {
                JsonObject row = new JsonObject();
                row.add("title", g.get("title"));
                row.add("html5Url", g.get("html5Url"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("list", list);
            return data;
        });
    }
}
