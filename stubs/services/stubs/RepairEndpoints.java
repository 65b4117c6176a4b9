/*
 * Keeps repair orders, per-order timelines and uploaded photos in one Repairs object per
 * CloudStore, obtained through store.part. Its accessors are synchronized and hand out copies of
 * the lists. create checks the category and product against Catalogue, starts the order at status
 * 20 and logs its first timeline step; bill moves it to status 95 with charge_status "-1" and a
 * parts link at the end of charge_description. The routes page the caller's matching orders newest
 * first and create orders only when the sender fields are present and every named image exists.
 * They return the timeline reversed, store Base64-decoded photos as their size only, and delete
 * only the caller's own photo. A payment link is given only while the bill is unpaid and ends with
 * the requested URL.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.CloudServer.Failure;

/**
 * The cloud stand-in's repair center (HttpUrl's centralRepair endpoints): the user's repair
 * orders page by page, applying (creates the order), photos uploaded for it and deleted, the
 * order's progress timeline, and the parts bill's payment link. Orders carry MaintainOrder's
 * fields; the service desk's steps (e.g. billing parts) are done through Repairs, as its staff
 * would.
 */
public final class RepairEndpoints {
    static final String BASE = Endpoints.WEB + "/app/centralRepair";
    static final String IMAGE_URL = "https://web.roomba-cloud.example/puppy-web-back/repairImage/";

    private RepairEndpoints() {
    }

    /** The repair center's memory: orders (newest last) with their timelines, uploaded photos. */
    public static final class Repairs {
        final List<JsonObject> orders = new ArrayList<>();
        final Map<String, JsonArray> logs = new LinkedHashMap<>();
        final Map<String, JsonObject> images = new LinkedHashMap<>();

        public static Repairs of(CloudStore store) {
            return store.part(Repairs.class, Repairs::new);
        }

        public synchronized List<JsonObject> orders() {
            return new ArrayList<>(orders);
        }

        public synchronized JsonObject order(String repairNo) {
            for (JsonObject o : orders) if (o.get("repair_no").getAsString().equals(repairNo)) return o;
            return null;
        }

        public synchronized Map<String, JsonObject> images() {
            return new LinkedHashMap<>(images);
        }

        /** A new order of the user for a catalogue product, as applying (or the service desk) makes it. */
        public synchronized String create(CloudStore store, String userId, String categoryId, String productId,
                JsonObject order, List<String> imageIds) {
            JsonObject category = null;
            for (JsonElement c : Catalogue.categories()) {
                if (c.getAsJsonObject().get("id").getAsString().equals(categoryId)) category = c.getAsJsonObject();
            }
            if (category == null) throw new Failure(999, "产品类型不存在");
            JsonObject product = null;
            for (JsonElement p : category.getAsJsonArray("productList")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(productId)) product = p.getAsJsonObject();
            }
            if (product == null && !productId.isEmpty()) throw new Failure(999, "产品型号不存在");
            String repairNo = "RP" + store.newId();
            order.addProperty("repair_no", repairNo);
            order.addProperty("outer_no", "OT" + repairNo.substring(2));
            order.addProperty("userId", userId);
            order.addProperty("status", 20);
            order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            order.addProperty("productCategoryName", category.get("typeName").getAsString());
            order.addProperty("model", product == null ? "" : product.get("model").getAsString());
            order.addProperty("productName", product == null ? "" : product.get("model").getAsString());
            order.addProperty("charge_status", "0");
            order.addProperty("charge_amount", 0);
            order.addProperty("imageIds", String.join(",", imageIds));
            orders.add(order);
            logs.put(repairNo, new JsonArray());
            log(repairNo, 20, "提交到系统");
            return repairNo;
        }

        /** Staff bill the parts ("name,unit,price元,count" each): the order waits for payment. */
        public synchronized void bill(String repairNo, double amount, String... parts) {
            JsonObject order = order(repairNo);
            String url = "https://web.roomba-cloud.example/mall/repairParts/" + repairNo;
            order.addProperty("status", 95);
            order.addProperty("charge_status", "-1");
            order.addProperty("charge_amount", amount);
            order.addProperty("charge_description", String.join(";", parts) + ";" + url);
            log(repairNo, 180, "更换配件清单，需付款>>");
        }

        synchronized void log(String repairNo, int type, String detail) {
            JsonObject entry = new JsonObject();
            entry.addProperty("rec_id", repairNo + "-" + logs.get(repairNo).size());
            entry.addProperty("repair_id", repairNo);
            entry.addProperty("operator_type", type);
            entry.addProperty("detail", detail);
            entry.addProperty("created", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            logs.get(repairNo).add(entry);
        }
    }

    static void register(CloudServer s) {
        CloudStore store = s.store;

        s.route(BASE + "/salesRepairQuery", call -> {
            String userId = call.user().get("userId").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> all = Repairs.of(store).orders();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (o.get("userId").getAsString().equals(userId) && matches(o, "repair_no", call.str("repairNo"))
                        && matches(o, "outer_no", call.str("outerNo")) && matches(o, "status", call.str("status"))
                        && matches(o, "charge_status", call.str("chargeStatus"))) {
                    mine.add(o);
                }
            }
            int size = Math.max(1, call.num("pageSize", 20));
            int from = Math.min(mine.size(), (Math.max(1, call.num("pageNo", 1)) - 1) * size);
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine.subList(from, Math.min(mine.size(), from + size))) rows.add(o);
            JsonObject page = new JsonObject();
            page.addProperty("total", mine.size());
            page.add("rows", rows);
            return page;
        });

        s.route(BASE + "/salesRepairPush", call -> {
            String userId = call.user().get("userId").getAsString();
            Repairs repairs = Repairs.of(store);
            JsonObject order = JsonParser.parseString(call.str("salesRepairInfoJson")).getAsJsonObject();
            if (!order.has("from_name") || !order.has("from_mobile") || !order.has("from_adr")) {
                throw new Failure(5, "缺少必要字段");
            }
            List<String> imageIds = call.str("imageIds").isEmpty() ? new ArrayList<>() : List.of(call.str("imageIds").split(","));
            for (String id : imageIds) if (!repairs.images.containsKey(id)) throw new Failure(999, "图片不存在");
            JsonObject data = new JsonObject();
            data.addProperty("repair_no", repairs.create(store, userId, call.str("productCategoryId"), call.str("productId"), order, imageIds));
            return data;
        });

        s.route(BASE + "/salesRepairLogQuery", call -> {
            JsonObject order = ownOrder(store, call.user(), call.str("repairNo"));
            JsonArray logs = Repairs.of(store).logs.get(call.str("repairNo"));
            JsonArray newestFirst = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) newestFirst.add(logs.get(i));
            JsonObject info = new JsonObject();
            info.addProperty("repair_id", order.get("repair_no").getAsString());
            info.addProperty("out_trade_id", order.get("outer_no").getAsString());
            for (String field : new String[]{"from_name", "from_mobile", "from_adr"}) info.add(field, order.get(field));
            JsonObject data = new JsonObject();
            data.add("repair_log_list", newestFirst);
            data.add("sales_repair_info", info);
            return data;
        });

        s.route(BASE + "/addRepairImage", call -> {
            String userId = call.user().get("userId").getAsString();
            byte[] file;
            try {
                file = Base64.getMimeDecoder().decode(call.str("file"));
            } catch (IllegalArgumentException e) {
                throw new Failure(999, "图片格式错误");
            }
            if (file.length == 0) throw new Failure(5, "缺少必要字段");
            String id = store.newId();
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("baseUrl", IMAGE_URL);
            image.addProperty("path", id + ".jpg");
            image.addProperty("size", file.length);
            image.addProperty("userId", userId);
            Repairs.of(store).images.put(id, image);
            return image;
        });

        s.route(BASE + "/delRepairImage", call -> {
            String userId = call.user().get("userId").getAsString();
            JsonObject image = Repairs.of(store).images.get(call.str("id"));
            if (image == null || !image.get("userId").getAsString().equals(userId)) throw new Failure(999, "图片不存在");
            Repairs.of(store).images.remove(call.str("id"));
            return null;
        });

        s.route(BASE + "/repairPurchase", call -> {
            JsonObject order = ownOrder(store, call.user(), call.str("wxid").split(",")[0]);
            String bill = order.has("charge_description") ? order.get("charge_description").getAsString() : "";
            if (!"-1".equals(order.get("charge_status").getAsString()) || !bill.endsWith(";" + call.str("url"))) {
                throw new Failure(999, "无待支付账单");
            }
            JsonObject response = new JsonObject();
            response.addProperty("gourl", call.str("url") + "?order=" + order.get("outer_no").getAsString() + "&amount=" + call.str("num"));
            JsonObject inner = new JsonObject();
            inner.add("response", response);
            JsonObject data = new JsonObject();
            data.add("data", inner);
            return data;
        });
    }

    private static boolean matches(JsonObject order, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(order.get(field).getAsString());
    }

    private static JsonObject ownOrder(CloudStore store, JsonObject user, String repairNo) {
        JsonObject order = Repairs.of(store).order(repairNo);
        if (order == null || !order.get("userId").getAsString().equals(user.get("userId").getAsString())) {
            throw new Failure(999, "维修单不存在");
        }
        return order;
    }
}
