/*
 * Keeps one process-wide connector, built by init and torn down by release, that opens client
 * connections and routes their events. connect attaches a TcpClient to each session before it
 * opens, so every handler event can name its peer through that client. A client enters the map
 * only once its connect succeeds, and sessionClosed takes it out again. The callbacks are read at
 * each event, so they may be set after init, but events that come before they are set are dropped.
 */
package com.velrivik.lib.mina.socket.impl;

import com.velrivik.lib.mina.codec.impl.AESCFactory;
import com.velrivik.lib.mina.socket.ReceiveDataCallback;
import com.velrivik.lib.mina.socket.TcpConnectCallback;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.session.IoSessionInitializer;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TCP client connections over Apache MINA, one per peer "ip_port". Frames are cut from the stream
 * by AESCFactory and handed whole to the ReceiveDataCallback; connection changes go to the
 * TcpConnectCallback. Both callbacks run on MINA I/O threads.
 */
public class MinaSocketFactory {
    /**
     * Ten seconds in milliseconds; connect blocks its caller for up to this long.
     */
    private static final long CONNECT_TIMEOUT = 10 * 1000;
    /**
     * Session attribute holding the TcpClient; initializeSession sets it before the session opens,
     * and each handler method reads it.
     */
    private static final String ATTR_CLIENT = "tcpClient";
    private static MinaSocketFactory minaSocket;

    private final NioSocketConnector connector;
    /**
     * Concurrent because sessionClosed removes entries on I/O threads while connect and disconnect
     * change the map on caller threads.
     */
    private final Map<String, TcpClient> tcpClients = new ConcurrentHashMap<>();
    /**
     * Null means received frames are dropped.
     */
    private ReceiveDataCallback receiveDataCallback;
    private TcpConnectCallback tcpConnectCallback;

    private MinaSocketFactory(int headLength, int lengthOffset) {
        connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(CONNECT_TIMEOUT);
        // With the codec in the chain, the handler receives whole frames as byte[], and byte[]
        // writes reach the encoder.
        connector.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new AESCFactory(headLength, lengthOffset)));
        connector.setHandler(new IoHandlerAdapter() {
            @Override
            public void sessionOpened(IoSession session) {
                TcpClient client = (TcpClient) session.getAttribute(ATTR_CLIENT);
                if (tcpConnectCallback != null) {
                    tcpConnectCallback.onTcpConnect(client.getIp(), client.getPort());
                }
            }

            @Override
            public void sessionClosed(IoSession session) {
                TcpClient client = (TcpClient) session.getAttribute(ATTR_CLIENT);
                // The two-argument remove drops the entry only while it still maps to this client,
                // so closing an old session leaves a newer client for the same peer in place.
                tcpClients.remove(getKey(client.getIp(), client.getPort()), client);
                if (tcpConnectCallback != null) {
                    tcpConnectCallback.onTcpDisConnect(client.getIp(), client.getPort());
                }
            }

            @Override
            public void messageReceived(IoSession session, Object message) {
                TcpClient client = (TcpClient) session.getAttribute(ATTR_CLIENT);
                if (receiveDataCallback != null) {
                    receiveDataCallback.onReceiveData(client.getIp(), client.getPort(), (byte[]) message);
                }
            }

            @Override
            public void exceptionCaught(IoSession session, Throwable cause) {
                // Closing on any error leads to sessionClosed, which removes the client and
                // reports the disconnect.
                session.closeNow();
            }
        });
    }

    /**
     * Builds the socket; frames have a head of headLength bytes with the body length at
     * lengthOffset.
     */
    public static MinaSocketFactory init(int headLength, int lengthOffset) {
        // Only the first call's head settings count; later calls return the existing instance
        // whatever values they pass.
        synchronized (MinaSocketFactory.class) {
            if (minaSocket == null) {
                minaSocket = new MinaSocketFactory(headLength, lengthOffset);
            }
            return minaSocket;
        }
    }

    /**
     * The socket built by init, or null before init and after release.
     */
    public static MinaSocketFactory getMinaSocket() {
        return minaSocket;
    }

    /**
     * Closes every connection and stops MINA's threads.
     */
    public static void release() {
        synchronized (MinaSocketFactory.class) {
            if (minaSocket != null) {
                minaSocket.disConnectAll();
                // A disposed connector cannot connect again, so the instance is cleared and the
                // next init builds a new one.
                minaSocket.connector.dispose();
                minaSocket = null;
            }
        }
    }

    private static String getKey(String ip, int port) {
        // Same ip with a different port gives a different key, so each port is a separate
        // connection.
        return ip + "_" + port;
    }

    public void setReceiveDataCallback(ReceiveDataCallback callback) {
        receiveDataCallback = callback;
    }

    public void setTcpConnectCallback(TcpConnectCallback callback) {
        tcpConnectCallback = callback;
    }

    /**
     * Open clients by "ip_port".
     */
    public Map<String, TcpClient> getTcpClients() {
        // The live map rather than a copy; it changes as connections open and close.
        return tcpClients;
    }

    /**
     * The open connection to ip:port, opened now if there is none (blocks up to the connect
     * timeout); null when it cannot be opened.
     */
    public synchronized TcpClient connect(String ip, int port) {
        TcpClient client = tcpClients.get(getKey(ip, port));
        // A stored client whose session has dropped is not reused; a new one replaces it below.
        if (client != null && client.isConnected()) {
            return client;
        }
        final TcpClient newClient = new TcpClient(ip, port);
        ConnectFuture future = connector.connect(new InetSocketAddress(ip, port),
                new IoSessionInitializer<ConnectFuture>() {
                    @Override
                    public void initializeSession(IoSession session, ConnectFuture future) {
                        // Set here, before the session opens, so sessionOpened already finds the
                        // client.
                        session.setAttribute(ATTR_CLIENT, newClient);
                        newClient.setSession(session);
                    }
                });
        // The method is synchronized, so concurrent connect calls wait for each other during this
        // blocking step.
        future.awaitUninterruptibly();
        if (!future.isConnected()) {
            return null;
        }
        // Stored only after the connect completes, so onTcpConnect may run before the client is in
        // the map.
        tcpClients.put(getKey(ip, port), newClient);
        return newClient;
    }

    /**
     * Closes the connection to ip:port; onTcpDisConnect follows.
     */
    public void disconnect(String ip, int port) {
        // Removed before closing, so the later sessionClosed finds no entry, yet onTcpDisConnect
        // still fires.
        TcpClient client = tcpClients.remove(getKey(ip, port));
        if (client != null) {
            client.close();
        }
    }

    public void disConnectAll() {
        // The iterator of a ConcurrentHashMap key set allows removal during the loop.
        for (String key : tcpClients.keySet()) {
            TcpClient client = tcpClients.remove(key);
            if (client != null) {
                client.close();
            }
        }
    }
}
