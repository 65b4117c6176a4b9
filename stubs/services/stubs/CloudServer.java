package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the cloud server (a server that commands robots; not rebuilt here). It serves, over
 * HTTPS on this machine (the host's hosts file maps the app's host names to 127.0.0.1), the
 * endpoints of HttpUrl that the app's jobs call, answering in the {status, message, data,
 * timestamp} envelope from the in-memory CloudStore that the requests change. When the store
 * changes in a way the real cloud announces, it publishes on the MQTT broker. Every answer is
 * computed from the request and the store.
 */
public final class CloudServer {
    public static final int PORT = 443;
    public static final String KEY_STORE = "stubs/keys/server.p12";
    public static final String KEY_STORE_PASSWORD = "standin";

    /** One endpoint: computes the envelope's data from the call, or throws Failure. */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A non-zero envelope status with its message. */
    public static final class Failure extends RuntimeException {
        final int status;
        final Object data;

        public Failure(int status, String message) {
            this(status, message, null);
        }

        /** A failure whose envelope carries data too (e.g. 45 names the robot's owner). */
        public Failure(int status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    final CloudStore store;
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpsServer http;

    CloudServer(CloudStore store) {
        this.store = store;
    }

    /** Registers an endpoint under its path, e.g. "/puppy-user/appLogin/login". */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Serves a plain web page (HTML) for a host and path, e.g. a public page the app reads. */
    public void page(String host, String path, String html) {
        pages.put(host + path, html);
    }

    /** Serves a file (an uploaded picture, an ad image) under a path on the cloud's web host. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** A plain picture (one solid colour), for what the cloud serves as images. */
    public static byte[] png(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** How many requests reached a path, e.g. "/puppy-user/appLogin/login". */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    public CloudStore store() {
        return store;
    }

    void start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEY_STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().trim();
        hits.merge(path, 1, Integer::sum);
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        byte[] body = readAll(exchange.getRequestBody());
        String page = pages.get(host + path);
        if (page != null) {
            reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            reply(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            return;
        }
        Endpoint endpoint = routes.get(path);
        JsonObject envelope = new JsonObject();
        int httpStatus = 200;
        if (endpoint == null) {
            System.out.println("[cloud] no endpoint for " + exchange.getRequestMethod() + " " + host + path);
            httpStatus = 404;
            envelope.addProperty("status", 404);
            envelope.addProperty("message", "no such endpoint");
        } else {
            Call call = new Call(path, exchange.getRequestHeaders().getFirst("Authorization"),
                    query(exchange.getRequestURI().getRawQuery()), new String(body, StandardCharsets.UTF_8));
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.handle(call);
                }
                envelope.addProperty("status", 0);
                envelope.addProperty("message", "success");
                envelope.add("data", data == null ? JsonNull.INSTANCE
                        : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Failure f) {
                envelope.addProperty("status", f.status);
                envelope.addProperty("message", f.getMessage());
                if (f.data != null) envelope.add("data", gson.toJsonTree(f.data));
            }
        }
        envelope.addProperty("timestamp", System.currentTimeMillis());
        reply(exchange, httpStatus, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** One request: its token, its parameters (JSON body, or the query of a GET). */
    public final class Call {
        public final String path;
        public final String authorization;
        public final Map<String, String> query;
        public final JsonObject body;

        Call(String path, String authorization, Map<String, String> query, String body) {
            this.path = path;
            this.authorization = authorization;
            this.query = query;
            JsonElement parsed = null;
            try {
                parsed = body.isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                // a form or empty body: the parameters are in the query
            }
            this.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in user of the request's token, or the statuses the app handles (17, 49). */
        public JsonObject user() {
            return store.userByToken(authorization);
        }

        public boolean has(String name) {
            return body.has(name) && !body.get(name).isJsonNull() || query.containsKey(name);
        }

        public String str(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.getOrDefault(name, "");
        }

        public int num(String name, int otherwise) {
            String s = str(name);
            try {
                return s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public JsonElement json(String name) {
            return body.get(name);
        }

        /** The page of a list the request asks for (pageNumber from 1, pageSize). */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, num("pageSize", all.size() == 0 ? 10 : all.size()));
            int number = Math.max(1, num("pageNumber", 1));
            int from = Math.min(all.size(), (number - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }
    }
}
