package com.xg.roomba.cloud.command.hearter;

import android.os.Handler;
import android.os.HandlerThread;

import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.velrivik.lib.mina.socket.impl.TcpClient;
import com.xg.roomba.cloud.constant.Constant;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 心跳管理
 * <p>
 * While started, runs RunnableHeartbeat every Constant.INTERVAL_TIME seconds on its own thread
 * (a heartbeat, cmd 3, to every open connection). Each run counts one more unanswered round for
 * every connection; an answer with result 0 clears the count. A failed heartbeat (send error or
 * timeout) of a host with MAX_LOST unanswered rounds makes updateCount return false, so the
 * handler drops the host's session key; a host with more than MAX_LOST unanswered rounds is
 * disconnected.
 */
public class HeartbeatManager implements IHeartbeatManager, Observer {
    private static final int MAX_LOST = 3;
    private static final long INTERVAL = Constant.INTERVAL_TIME * 1000L;

    private final RunnableHeartbeat runnableHeartbeat = new RunnableHeartbeat();
    private final Map<String, Integer> lostCounts = new ConcurrentHashMap<>();
    private HandlerThread thread;

    public HeartbeatManager() {
        runnableHeartbeat.addObserver(this);
    }

    @Override
    public synchronized void start(String uid) {
        runnableHeartbeat.setUid(uid);
        if (thread == null) {
            thread = new HandlerThread("heartbeat");
            thread.start();
            final Handler handler = new Handler(thread.getLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runnableHeartbeat.run();
                    handler.postDelayed(this, INTERVAL);
                }
            }, INTERVAL);
        }
    }

    @Override
    public synchronized void stop() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        lostCounts.clear();
    }

    @Override
    public boolean updateCount(String ip, int port, int result) {
        String key = ip + "_" + port;
        if (result == 0) {
            lostCounts.remove(key);
            return true;
        }
        Integer lost = lostCounts.get(key);
        return lost == null || lost < MAX_LOST;
    }

    /**
     * One heartbeat round has been queued.
     */
    @Override
    public void update(Observable observable, Object arg) {
        MinaSocketFactory socket = MinaSocketFactory.getMinaSocket();
        for (TcpClient client : socket.getTcpClients().values()) {
            String key = client.getIp() + "_" + client.getPort();
            Integer lost = lostCounts.get(key);
            lost = lost == null ? 1 : lost + 1;
            if (lost > MAX_LOST) {
                lostCounts.remove(key);
                socket.disconnect(client.getIp(), client.getPort());
            } else {
                lostCounts.put(key, lost);
            }
        }
    }
}
