package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The product catalogue the cloud stand-in serves: the app's robot families by category. */
final class Catalogue {
    static final String LASER = "ede602a94e4e4e8a9636951e5de32078";
    static final String R60 = "1fde6b8208be428caea3c42124f6ff65";
    static final String R60_CYCLONE = "0c582d7fe00b4a7ea71ab93096bb6be7";

    private Catalogue() {
    }

    static String model(String productId) {
        if (LASER.equals(productId)) return "X1";
        if (R60.equals(productId)) return "R60";
        if (R60_CYCLONE.equals(productId)) return "R60 Cyclone";
        return "";
    }

    static JsonArray categories() {
        JsonArray list = new JsonArray();
        list.add(category("c1", "激光导航扫地机", product(LASER, "c1")));
        list.add(category("c2", "视觉导航扫地机", product(R60, "c2"), product(R60_CYCLONE, "c2")));
        return list;
    }

    private static JsonObject category(String id, String name, JsonObject... products) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("typeName", name);
        JsonArray list = new JsonArray();
        for (JsonObject p : products) list.add(p);
        c.add("productList", list);
        return c;
    }

    private static JsonObject product(String id, String categoryId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("productCode", id);
        p.addProperty("model", model(id));
        p.addProperty("image", "");
        p.addProperty("productTypeId", categoryId);
        return p;
    }
}
