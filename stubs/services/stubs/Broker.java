package stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.nio.charset.StandardCharsets;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MQTT broker the app and the robot meet on: the real Moquette broker from the registry,
 * embedded in the host JVM, speaking TLS on access.roomba-cloud.example:8883 (the hosts file maps
 * it to 127.0.0.1) with the stand-ins' certificate. The app signs in with user name "app/<token>"
 * and its token as password, checked against the cloud stand-in's store; robots with "robot/<uid>".
 */
public final class Broker {
    public static final int PORT = 8883;
    private final Server server = new Server();
    private final CloudStore store;
    /** The topic filters each client has subscribed to (clean sessions: gone with the connection). */
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    Broker(CloudStore store) {
        this.store = store;
    }

    void start() throws Exception {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "disabled");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("ssl_port", String.valueOf(PORT));
        p.setProperty("jks_path", CloudServer.KEY_STORE);
        p.setProperty("key_store_type", "pkcs12");
        p.setProperty("key_store_password", CloudServer.KEY_STORE_PASSWORD);
        p.setProperty("key_manager_password", CloudServer.KEY_STORE_PASSWORD);
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stand-in";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscriptions.computeIfAbsent(msg.getClientID(), c -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                subscriptions.getOrDefault(msg.getClientID(), Collections.emptySet()).remove(msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                subscriptions.remove(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                subscriptions.remove(msg.getClientID());
            }
        }), null, (clientId, user, password) -> {
            if (user == null) return false;
            if (user.startsWith("robot/")) return true;
            return user.startsWith("app/") && store.isValidToken(user.substring(4));
        }, null);
    }

    /** Whether a client (the app signs in with its user id) has subscribed to this topic filter. */
    public boolean subscribed(String clientId, String topic) {
        return subscriptions.getOrDefault(clientId, Collections.emptySet()).contains(topic);
    }

    /** Drops a client's connection, as a broker does when the network goes away. */
    public void drop(String clientId) {
        server.disconnectClient(clientId);
    }

    /** Publishes as the cloud does (QoS 0, not retained). */
    public void publish(String topic, String payload) {
        publish(topic, payload.getBytes(StandardCharsets.UTF_8));
    }

    public void publish(String topic, byte[] payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.wrappedBuffer(payload)).build(), "cloud");
    }
}
