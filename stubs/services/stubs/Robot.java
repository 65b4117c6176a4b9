package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.ITVTools;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.tbencrypt.JniEncrypt;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.SSLContext;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Stand-in for the robots (devices; not rebuilt here). Each robot keeps its data points. Through
 * the broker it answers what the app publishes for it (productId/uid/uploaddata and
 * download/pointdata with upload/pointdata; download/book, download/area, download/update,
 * download/voice) on the topics the app subscribes to. On the local network (TCP 10086, the
 * robot's access point during Wi-Fi setup) it answers the LAN commands: 0 key, 3 heartbeat, 13
 * info, 80 scan (then 81 with the Wi-Fi list), 82 set Wi-Fi, 60 data points; frames go through
 * the JniEncrypt stand-in with the robot's own key table.
 */
public final class Robot {
    public static final int LAN_PORT = 10086;

    /** One robot: its identity and data points by index. */
    public static final class Device {
        public final String uid;
        public final String productId;
        final Map<Integer, TBAttribute> points = new TreeMap<>();

        Device(String uid, String productId) {
            this.uid = uid;
            this.productId = productId;
        }

        /** Sets a point: its index, its type (the DataTypeEnum value, 1 BYTE .. 5 VARCHAR) and value. */
        public synchronized void set(int index, int type, Object value) {
            points.put(index, TBAttribute.newTBAttribute(index, DataTypeEnum.values()[type - 1], value));
        }

        public synchronized Object get(int index) {
            TBAttribute a = points.get(index);
            return a == null ? null : a.getV();
        }

        synchronized List<TBAttribute> all() {
            return new ArrayList<>(points.values());
        }
    }

    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(1);
    private MqttAsyncClient mqtt;
    private ServerSocket lan;
    /** The robot in access-point mode that the phone sets up (uid, product) and the networks it sees. */
    volatile Device setupRobot;
    volatile String[] visibleNetworks = {"Home-WiFi", "Office-5G"};
    /** The Wi-Fi settings the robot in access-point mode received (cmd 82). */
    public volatile JsonObject receivedWifi;
    CloudStore store;

    /** The robot with this uid, made with its product's data points when first asked for. */
    public Device device(String uid, String productId) {
        return devices.computeIfAbsent(uid, u -> {
            Device d = new Device(u, productId);
            RobotPoints.seed(d);
            RobotCamera.fit(d);
            return d;
        });
    }

    public Device device(String uid) {
        return devices.get(uid);
    }

    /** The robot's points as the cloud hands them out (TBAttributeRec: pointIndex, type, value). */
    public com.google.gson.JsonArray points(String uid, String productId) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (TBAttribute a : device(uid, productId).all()) {
            JsonObject p = new JsonObject();
            p.addProperty("pointIndex", a.getI());
            p.addProperty("type", a.getT());
            p.addProperty("value", String.valueOf(a.getV()));
            list.add(p);
        }
        return list;
    }

    void reset() {
        RobotPoints.reset();
        devices.clear();
        setupRobot = null;
        receivedWifi = null;
    }

    void start(SSLContext ssl) throws Exception {
        mqtt = new MqttAsyncClient("ssl://access.roomba-cloud.example:" + Broker.PORT, "robots", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("robot/all");
        options.setPassword("robot".toCharArray());
        options.setSocketFactory(ssl.getSocketFactory());
        options.setAutomaticReconnect(true);
        mqtt.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                try {
                    onMqtt(topic, message.getPayload());
                } catch (RuntimeException e) {
                    System.out.println("[robot] " + topic + ": " + e);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        mqtt.connect(options).waitForCompletion(10000);
        mqtt.subscribe(new String[]{"+/+/uploaddata", "+/+/download/#"}, new int[]{0, 0}).waitForCompletion(10000);
        lan = new ServerSocket(LAN_PORT, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLan, "robot-lan");
        t.setDaemon(true);
        t.start();
        RobotCamera.start(this);
    }

    private void onMqtt(String topic, byte[] payload) {
        String[] parts = topic.split("/", 3);
        if (parts.length < 3) return;
        Device d = device(parts[1], parts[0]);
        String what = parts[2];
        JsonObject msg = payload.length == 0 ? new JsonObject() : JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (what) {
            case "uploaddata":
                report(d, d.all());
                break;
            case "download/pointdata": {
                List<TBAttribute> changed = ITVTools.getPoints(Base64.getDecoder().decode(msg.get("data").getAsString()));
                RobotPoints.apply(this, d, changed);
                report(d, d.all());
                break;
            }
            default:
                RobotPoints.other(this, d, what, msg);
        }
    }

    /** Publishes the robot's points as the device does: productId/uid/upload/pointdata. */
    void report(Device d, List<TBAttribute> points) {
        publish(d, "upload/pointdata", ITVTools.parseBase64(points));
    }

    /** Reports these points of the robot (all of them when none are named). */
    public void report(Device d, int... indexes) {
        List<TBAttribute> list = new ArrayList<>();
        synchronized (d) {
            for (TBAttribute a : d.points.values()) {
                for (int i : indexes) if (a.getI() == i) list.add(a);
            }
        }
        report(d, indexes.length == 0 ? d.all() : list);
    }

    /** Publishes {common, data} on productId/uid/<what>; data is a string or a JSON element. */
    public void publish(Device d, String what, Object data) {
        JsonObject common = new JsonObject();
        common.addProperty("timestamp", System.currentTimeMillis());
        common.addProperty("serial", serial.getAndIncrement());
        common.addProperty("productId", d.productId);
        common.addProperty("uid", d.uid);
        JsonObject envelope = new JsonObject();
        envelope.add("common", common);
        if (data instanceof String) envelope.addProperty("data", (String) data);
        else envelope.add("data", (com.google.gson.JsonElement) data);
        try {
            mqtt.publish(d.productId + "/" + d.uid + "/" + what, envelope.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (Exception e) {
            System.out.println("[robot] publish " + what + ": " + e);
        }
    }

    // ---- the local network: the robot's access point during Wi-Fi setup ----

    private void acceptLan() {
        while (!lan.isClosed()) {
            try {
                Socket s = lan.accept();
                Thread t = new Thread(() -> serveLan(s), "robot-lan-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveLan(Socket socket) {
        JniEncrypt keys = new JniEncrypt(); // the robot's own key table
        String phone = socket.getInetAddress().getHostAddress() + "_" + socket.getPort();
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            DataInputStream data = new DataInputStream(in);
            byte[] head = new byte[43];
            while (true) {
                data.readFully(head);
                int length = ByteBuffer.wrap(head, 6, 4).getInt();
                byte[] frame = new byte[43 + length];
                System.arraycopy(head, 0, frame, 0, 43);
                data.readFully(frame, 43, length);
                byte[] plain = keys.analyseProtocol(frame, frame.length, phone);
                if (plain.length == 0) continue;
                JsonObject request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonObject answer : answerLan(request)) {
                    int cmd = answer.get("cmd").getAsInt();
                    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                    byte[] framed = keys.createProtocol(bytes, bytes.length, phone, cmd == 0 || cmd == 11);
                    synchronized (out) {
                        out.write(framed);
                        out.flush();
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the phone closed the connection
        }
    }

    /** The answers (and pushes) of the robot in access-point mode to one LAN command. */
    private List<JsonObject> answerLan(JsonObject request) {
        int cmd = request.get("cmd").getAsInt();
        List<JsonObject> answers = new ArrayList<>();
        JsonObject answer = answer(cmd, request.get("serial").getAsString());
        Device d = setupRobot;
        switch (cmd) {
            case 0:
                answer.addProperty("key", Long.toHexString(Double.doubleToLongBits(Math.random())));
                break;
            case 13:
                if (d == null) {
                    answer.addProperty("result", 1);
                } else {
                    answer.addProperty("uid", d.uid);
                    answer.addProperty("type", d.productId);
                    answer.addProperty("productId", d.productId);
                }
                break;
            case 80:
                answers.add(answer);
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (String ssid : visibleNetworks) {
                    JsonObject ap = new JsonObject();
                    ap.addProperty("ssid", ssid);
                    ap.addProperty("bssid", "02:00:00:00:00:0" + list.size());
                    ap.addProperty("auth", "WPA2-PSK");
                    ap.addProperty("rssi", -50);
                    list.add(ap);
                }
                answer = answer(81, String.valueOf(5000 + serial.getAndIncrement()));
                answer.addProperty("aplist", list.toString());
                break;
            case 82:
                receivedWifi = request;
                if (d != null && store != null) store.robotJoined(d.uid, d.productId);
                break;
            case 60:
                if (d != null && request.has("data")) {
                    RobotPoints.apply(this, d, ITVTools.getPoints(Base64.getDecoder().decode(request.get("data").getAsString())));
                    answer.addProperty("data", ITVTools.parseBase64(d.all()));
                }
                break;
            default:
                break;
        }
        answers.add(answer);
        return answers;
    }

    private static JsonObject answer(int cmd, String serial) {
        JsonObject answer = new JsonObject();
        answer.addProperty("cmd", cmd);
        answer.addProperty("serial", serial);
        answer.addProperty("result", 0);
        return answer;
    }

    /** Makes a robot wait in access-point mode for the phone to set it up. */
    public Device waitForSetup(String uid, String productId) {
        setupRobot = device(uid, productId);
        return setupRobot;
    }
}
