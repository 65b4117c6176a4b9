/*
 * Wraps one Paho async client at a time, with the mutable state guarded by this object's monitor.
 * Each connect closes any earlier client and builds a fresh one; its listener compares the client
 * it captured with the current field, so a result arriving after release or a newer connect only
 * closes that stale client. Topics passed to subscribeTopics are kept and replayed once a connect
 * succeeds. Results from Paho threads are posted to the main thread through one Handler, which
 * release clears. Set the client id and credentials before connect, which reads them only at that
 * moment.
 */
package com.velrivik.lib.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client over Paho's MqttAsyncClient. The address is "ssl://" + serverHost with the socket
 * factory when one is set, "tcp://" + serverHost otherwise. It does not reconnect by itself: the
 * owner reconnects on status 1. It keeps the topics it is asked to subscribe until they are
 * unsubscribed and subscribes them again on each connect. Every callback runs on the main thread.
 */
public class MqttClientImpl implements MqttCallback {
    private static final String TAG = "MqttClientImpl";
    /**
     * Status values passed to onConnectChange.
     */
    private static final int STATUS_CONNECTED = 0;
    private static final int STATUS_DISCONNECTED = 1;

    /**
     * Every callback is posted through this Handler; release removes the posts still waiting.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int connectionTimeout;
    private final boolean cleanSession;
    private final int aliveInterval;
    private final SSLSocketFactory socketFactory;
    private final boolean log;
    /**
     * Read only when connect builds a client, so changing it does not affect a live connection.
     */
    private String serverHost;
    private String clientId;
    private String userName;
    private String password;
    /**
     * The current client; connect replaces it, and connect listeners compare against it to detect
     * a superseded attempt.
     */
    private MqttAsyncClient client;
    /**
     * True from the connect call until the current client's connect listener fires; it stops a
     * second connect from starting in between.
     */
    private boolean connecting;
    private MqttConnectCallback connectCallback;
    private MqttReceiveCallback receiveCallback;
    /**
     * Topic filter to QoS; insertion order is kept, so replays subscribe in the order the topics
     * were first given.
     */
    private final Map<String, Integer> subscribedTopics = new LinkedHashMap<>();

    private MqttClientImpl(Builder builder) {
        connectionTimeout = builder.connectionTimeout;
        cleanSession = builder.cleanSession;
        aliveInterval = builder.aliveInterval;
        serverHost = builder.serverHost;
        socketFactory = builder.socketFactory;
        log = builder.log;
    }

    public void setConnectCallback(MqttConnectCallback callback) {
        connectCallback = callback;
    }

    public void setReceiveCallback(MqttReceiveCallback callback) {
        receiveCallback = callback;
    }

    /**
     * "host:port"; used from the next connect on.
     */
    public synchronized void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public synchronized void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public synchronized void setUserName(String userName) {
        this.userName = userName;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Connects with the current host, client id, user name and password and reports the outcome
     * as status 0 or 1. Does nothing while connected or while a connect is under way.
     */
    public synchronized void connect() {
        if (connecting || isConnected()) {
            return;
        }
        String uri = (socketFactory != null ? "ssl://" : "tcp://") + serverHost;
        log("connect " + uri + " as " + clientId);
        try {
            // A disconnected earlier client is closed and dropped, never reused.
            closeClient();
            // In-memory persistence, so in-flight message state does not outlive this client
            // object.
            client = new MqttAsyncClient(uri, clientId, new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setConnectionTimeout(connectionTimeout);
            options.setKeepAliveInterval(aliveInterval);
            options.setCleanSession(cleanSession);
            options.setUserName(userName);
            if (password != null) {
                options.setPassword(password.toCharArray());
            }
            if (socketFactory != null) {
                options.setSocketFactory(socketFactory);
            }
            connecting = true;
            // Captured so each listener can tell whether its client is still the current one.
            final MqttAsyncClient connectingClient = client;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    synchronized (MqttClientImpl.this) {
                        // The client was replaced or released while connecting, so this connection
                        // belongs to no one and is shut down.
                        if (client != connectingClient) {
                            // Paho refuses a disconnect from its own callback thread.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread, outside Paho's callback thread.
                                    disconnectAndClose(connectingClient);
                                }
                            });
                            return;
                        }
                        connecting = false;
                        // Subscribes every kept topic with its QoS on the new connection, while
                        // still holding the lock.
                        subscribeTopics(new LinkedHashMap<>(subscribedTopics));
                    }
                    log("connected");
                    // Reported outside the lock; the post reaches the owner on the main thread.
                    notifyConnect(STATUS_CONNECTED, "connected");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    synchronized (MqttClientImpl.this) {
                        if (client != connectingClient) {
                            // A superseded attempt that failed is just closed; no status is
                            // reported for it.
                            close(connectingClient);
                            return;
                        }
                        connecting = false;
                    }
                    log("connect failed: " + exception);
                    notifyConnect(STATUS_DISCONNECTED, String.valueOf(exception));
                }
            });
        } catch (MqttException e) {
            // connect itself threw, so no listener will fire; the flag is reset here to allow the
            // next attempt.
            connecting = false;
            log("connect failed: " + e);
            notifyConnect(STATUS_DISCONNECTED, e.toString());
        }
    }

    /**
     * Forgets the kept topics and disconnects; when done, status 1 is reported.
     */
    public synchronized void disconnect() {
        // Cleared even when not connected, so the next connect subscribes nothing.
        subscribedTopics.clear();
        if (!isConnected()) {
            return;
        }
        try {
            // The client object is kept after disconnecting; the next connect or release closes
            // it.
            client.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Status 1 is reported whether the disconnect succeeded or failed.
                    notifyConnect(STATUS_DISCONNECTED, "disconnect");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    notifyConnect(STATUS_DISCONNECTED, "disconnect: " + exception);
                }
            });
        } catch (MqttException e) {
            log("disconnect failed: " + e);
        }
    }

    /**
     * Publishes the command; its callback hears the result (see MqttCommand).
     */
    public synchronized void publish(final MqttCommand command) {
        if (log) {
            // The payload is decoded with the platform charset only for the log, and only when
            // logging is on.
            log("publish " + command.getTopic() + " " + new String(command.getPayload()));
        }
        try {
            if (client == null) {
                // Without a client the command fails through the same catch, and its callback
                // hears the reason code.
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            client.publish(command.getTopic(), command.getPayload(), command.getQos(), command.isRetained(),
                    null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            notifySend(command, 0);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            // A failure that is not an MqttException is reported with the
                            // unexpected-error reason code.
                            notifySend(command, exception instanceof MqttException
                                    ? ((MqttException) exception).getReasonCode()
                                    : MqttException.REASON_CODE_UNEXPECTED_ERROR);
                        }
                    });
        } catch (MqttException e) {
            log("publish failed: " + e);
            notifySend(command, e.getReasonCode());
        }
    }

    /**
     * Keeps each topic with its QoS and subscribes it; without a live connection the next connect
     * does. Failures are only logged.
     */
    public synchronized void subscribeTopics(Map<String, Integer> topics) {
        // An empty map keeps nothing and sends nothing.
        if (topics.isEmpty()) {
            return;
        }
        // Kept before the attempt, so a topic whose subscribe fails is still subscribed on the
        // next connect.
        subscribedTopics.putAll(topics);
        // Parallel arrays in entry order: {"a/b":1, "c":0} gives filters ["a/b", "c"] and qos [1,
        // 0].
        String[] filters = new String[topics.size()];
        int[] qos = new int[topics.size()];
        int k = 0;
        for (Map.Entry<String, Integer> topic : topics.entrySet()) {
            filters[k] = topic.getKey();
            qos[k] = topic.getValue();
            k++;
        }
        try {
            if (client == null) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            // No listener is attached, so only an exception thrown here is seen; the log line
            // means the request was issued, not confirmed.
            client.subscribe(filters, qos);
            log("subscribe " + topics);
        } catch (MqttException e) {
            log("subscribe " + topics + " failed: " + e);
        }
    }

    public void subscribeTopic(String topic, int qos) {
        subscribeTopics(Collections.singletonMap(topic, qos));
    }

    /**
     * Forgets the topic and unsubscribes it. Needs a live connection; failures are only logged.
     */
    public synchronized void unsubscribeMsg(String topic) {
        // Removed even when the unsubscribe below fails, so the topic is no longer replayed on
        // connect.
        subscribedTopics.remove(topic);
        try {
            if (client == null) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            client.unsubscribe(topic);
            log("unsubscribe " + topic);
        } catch (MqttException e) {
            log("unsubscribe " + topic + " failed: " + e);
        }
    }

    public void unsubscribeTopic(String topic) {
        unsubscribeMsg(topic);
    }

    /**
     * Drops the callbacks, then disconnects and closes the client.
     */
    public synchronized void release() {
        // With the callbacks gone, posts made from here on find null and report nothing; command
        // callbacks in notifySend are separate and still run.
        connectCallback = null;
        receiveCallback = null;
        // Drops the status and message posts still waiting on the main thread.
        mainHandler.removeCallbacksAndMessages(null);
        if (isConnected()) {
            disconnectAndClose(client);
        } else if (!connecting) {
            closeClient();
        }
        // Cleared so a pending connect listener treats its client as superseded.
        client = null;
        connecting = false;
    }

    @Override
    public void connectionLost(Throwable cause) {
        log("connection lost: " + cause);
        // Only reported; the owner decides whether to reconnect.
        notifyConnect(STATUS_DISCONNECTED, String.valueOf(cause));
    }

    @Override
    public void messageArrived(final String topic, MqttMessage message) {
        // The payload is taken on Paho's thread and handed to the main thread in the post.
        final byte[] payload = message.getPayload();
        log("receive " + topic + " " + payload.length + " bytes");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, so a callback cleared by release in the meantime is
                // skipped.
                MqttReceiveCallback callback = receiveCallback;
                if (callback != null) {
                    callback.onMqttReceive(topic, payload);
                }
            }
        });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void notifyConnect(final int status, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MqttConnectCallback callback = connectCallback;
                if (callback != null) {
                    callback.onConnectChange(status, msg);
                }
            }
        });
    }

    private void notifySend(final MqttCommand command, int result) {
        // The result is stored before posting, so the callback reads it on the main thread.
        command.setResult(result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A command without a callback still has its result set.
                if (command.getCallback() != null) {
                    command.getCallback().onSendComplete(command);
                }
            }
        });
    }

    private void disconnectAndClose(final MqttAsyncClient mqttClient) {
        try {
            // The client is closed only after the disconnect finishes, whatever the outcome.
            mqttClient.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    close(mqttClient);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    close(mqttClient);
                }
            });
        } catch (MqttException e) {
            log("release failed: " + e);
        }
    }

    private void closeClient() {
        if (client != null) {
            // Cleared afterwards so isConnected reports false until a new client exists.
            close(client);
            client = null;
        }
    }

    /**
     * A failure to close is only logged.
     */
    private void close(MqttAsyncClient mqttClient) {
        try {
            mqttClient.close();
        } catch (MqttException e) {
            log("close failed: " + e);
        }
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    public static class Builder {
        /**
         * Defaults: a 30-second connection timeout, a clean session and a 60-second keep-alive.
         */
        private int connectionTimeout = 30;
        private boolean cleanSession = true;
        private int aliveInterval = 60;
        private String serverHost;
        private SSLSocketFactory socketFactory;
        private boolean log;

        /**
         * Seconds to wait for the connection.
         */
        public Builder setConnectionTimeout(int seconds) {
            connectionTimeout = seconds;
            return this;
        }

        public Builder setCleanSession(boolean cleanSession) {
            this.cleanSession = cleanSession;
            return this;
        }

        /**
         * Keep-alive interval in seconds.
         */
        public Builder setAliveInterval(int seconds) {
            aliveInterval = seconds;
            return this;
        }

        /**
         * "host:port".
         */
        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }

        /**
         * TLS socket factory; with one the connection is "ssl://".
         */
        public Builder setSocketFactory(SSLSocketFactory socketFactory) {
            this.socketFactory = socketFactory;
            return this;
        }

        public Builder openLog(boolean log) {
            this.log = log;
            return this;
        }

        public MqttClientImpl build() {
            // The server host may still be null here; it must be set before connect.
            return new MqttClientImpl(this);
        }
    }
}
