package com.tutk.IOTC;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the TUTK IOTC library (a vendor P2P SDK, native, no registry serves it): sessions
 * to a device reached by its UID through the IOTC server, here the robot camera stand-in on this
 * machine (SERVER, TCP PORT; the host's hosts file maps the name). AVAPIs runs the video channel
 * on a session.
 */
public class IOTCAPIs {
    public static final int IOTC_ER_NoERROR = 0;
    public static final int IOTC_ER_SERVER_NOT_RESPONSE = -1;
    public static final int IOTC_ER_ALREADY_INITIALIZED = -3;
    public static final int IOTC_ER_UNLICENSE = -10;
    public static final int IOTC_ER_NOT_INITIALIZED = -12;
    public static final int IOTC_ER_INVALID_SID = -14;

    static final String SERVER = "iotc.p2p.example";
    static final int PORT = 10240;

    /** One session: its link to the server and, once AVAPIs started its client, the video channel. */
    static final class Session {
        Socket socket;
        DataInputStream in;
        DataOutputStream out;
        /** Frames received on the channel, null while no AV client runs. */
        volatile BlockingQueue<byte[]> frames;
        /** Set when the channel ended: the AV error that says why. */
        volatile int ended;
        int frameNo;
    }

    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static boolean initialized;
    private static int nextSid;

    public static synchronized int IOTC_Initialize2(int udpPort) {
        if (initialized) return IOTC_ER_ALREADY_INITIALIZED;
        initialized = true;
        return IOTC_ER_NoERROR;
    }

    public static synchronized int IOTC_DeInitialize() {
        for (Session s : sessions.values()) close(s);
        sessions.clear();
        initialized = false;
        return IOTC_ER_NoERROR;
    }

    public static synchronized int IOTC_Get_SessionID() {
        if (!initialized) return IOTC_ER_NOT_INITIALIZED;
        sessions.put(nextSid, new Session());
        return nextSid++;
    }

    /** Connects the session to the device with this UID; the session id, or an error. */
    public static int IOTC_Connect_ByUID_Parallel(String uid, int sid) {
        Session s = session(sid);
        if (s == null) return IOTC_ER_INVALID_SID;
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(SERVER, PORT), 5000);
            socket.setSoTimeout(10000);
            s.socket = socket;
            s.in = new DataInputStream(socket.getInputStream());
            s.out = new DataOutputStream(socket.getOutputStream());
            s.out.writeUTF("CONNECT");
            s.out.writeUTF(uid);
            if ("OK".equals(s.in.readUTF())) return sid;
            close(s);
            return IOTC_ER_UNLICENSE;
        } catch (IOException e) {
            close(s);
            return IOTC_ER_SERVER_NOT_RESPONSE;
        }
    }

    public static synchronized int IOTC_Session_Close(int sid) {
        Session s = sessions.remove(sid);
        if (s == null) return IOTC_ER_INVALID_SID;
        close(s);
        return IOTC_ER_NoERROR;
    }

    static synchronized Session session(int sid) {
        return sessions.get(sid);
    }

    private static void close(Session s) {
        s.frames = null;
        try {
            if (s.socket != null) s.socket.close();
        } catch (IOException ignored) {
        }
    }
}
