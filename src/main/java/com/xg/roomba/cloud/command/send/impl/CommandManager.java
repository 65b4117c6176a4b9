package com.xg.roomba.cloud.command.send.impl;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrivik.lib.mina.socket.TcpConnectCallback;
import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.velrivik.lib.mina.socket.impl.TcpClient;
import com.xg.roomba.cloud.command.CommandFactory;
import com.xg.roomba.cloud.command.other.CmdUtil;
import com.xg.roomba.cloud.command.receive.CommandReceivedHandler;
import com.xg.roomba.cloud.command.receive.ICommandReceive;
import com.xg.roomba.cloud.command.receive.IProcessPayload;
import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;
import com.xg.roomba.cloud.command.receive.ServerDataCallback;
import com.xg.roomba.cloud.command.receive.impl.CommandReceive;
import com.xg.roomba.cloud.command.receive.impl.ProcessPayload;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.ICommandManager;
import com.xg.roomba.cloud.constant.ErrorCode;
import com.xg.roomba.cloud.key.KeyCache;
import com.xg.roomba.cloud.utils.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 指令管理
 * <p>
 * Threads: submitCommand only queues. One sender thread opens the connection, frames the command
 * and writes it; it reports each send to the CommandReceivedHandler before writing, so the
 * handler has put the command in the wait map before its answer can arrive. The handler runs on
 * the main looper (the screens' payload callbacks touch their views and view models there), which
 * also does the suspending, the key requests and the timeouts, so the wait and suspend maps change
 * on that thread only.
 * <p>
 * Session keys: a command (other than the pk commands 0 and 11) to a host without a key in
 * KeyCache is suspended and, unless one is pending, a key request (cmd 0 with the rkCmd fields)
 * goes to the host. The answer's "key" is installed by JniEncrypt while unframing; the handler
 * then calls KeyCache.notifChange, and the suspended commands of that host are submitted again.
 * A closed connection drops its host's key.
 * <p>
 * Timeouts: a command waiting for its answer, or suspended, longer than its request config's
 * timeout (counted from its first submit, on SystemClock.uptimeMillis) gets a receive with result
 * ErrorCode.TIMEOUT (260) through its payload callback. An unanswered key request fails the
 * host's suspended commands the same way; an unanswered heartbeat counts against the host in the
 * heartbeat manager.
 */
public class CommandManager implements ICommandManager, ReceiveCommandCallback, TcpConnectCallback, Observer {
    /**
     * Where JniEncrypt's frame head (CmdUtil.HEAD_LENGTH bytes) holds the body length.
     */
    private static final int FRAME_LENGTH_OFFSET = 6;
    private static final long TIMEOUT_CHECK_TIME = 500;

    private final Context context;
    private final String source;
    private final String companyId;
    private final CommandReceivedHandler handler;
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    private final MinaSocketFactory socket;
    private final Map<String, ICommand> sendCommands = new ConcurrentHashMap<>();
    private final Map<String, ICommand> waitCommands = new ConcurrentHashMap<>();
    /**
     * By host "ip_port"; handler thread only.
     */
    private final Map<String, List<ICommand>> suspendCommands = new HashMap<>();
    /**
     * Key requests handed to the sender and not yet reported back, by host; handler thread only.
     */
    private final Map<String, ICommand> requestingKeys = new HashMap<>();
    private volatile TcpConnectCallback tcpConnectCallback;

    private final Runnable timeoutCheck = new Runnable() {
        @Override
        public void run() {
            checkTimeout(SystemClock.uptimeMillis());
            handler.postDelayed(this, TIMEOUT_CHECK_TIME);
        }
    };

    public CommandManager(Context context, String source, String companyId) {
        this.context = context;
        this.source = source;
        this.companyId = companyId;
        handler = new CommandReceivedHandler(Looper.getMainLooper());
        IProcessPayload processPayload = new ProcessPayload();
        processPayload.setPayloadCallback(this);
        socket = MinaSocketFactory.init(CmdUtil.HEAD_LENGTH, FRAME_LENGTH_OFFSET);
        socket.setReceiveDataCallback(processPayload);
        socket.setTcpConnectCallback(this);
        KeyCache.instance().addObserver(this);
        handler.postDelayed(timeoutCheck, TIMEOUT_CHECK_TIME);
    }

    @Override
    public void submitCommand(final ICommand command) {
        if (TextUtils.isEmpty(command.getSerial())) {
            command.setSerial(CommandFactory.getSerialManager().getSerial());
        }
        if (command.getSubmitTime() == 0) {
            command.setSubmitTime(SystemClock.uptimeMillis());
        }
        sendCommands.put(command.getSerial(), command);
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                send(command);
            }
        });
    }

    /**
     * Sender thread.
     */
    private void send(final ICommand command) {
        TcpClient client = socket.connect(command.getIp(), command.getPort());
        if (client == null) {
            command.setSendResult(ErrorCode.NET_EXCEPTION);
            report(command);
            return;
        }
        if (!CmdUtil.isPkByCmd(command.getCmd())
                && !KeyCache.instance().hasServerSessionId(command.getIp(), command.getPort())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    suspend(command);
                }
            });
            return;
        }
        int result = CmdUtil.doEncrypt(command);
        if (result == 0 && command.getMessage().length == 0) {
            // the host's key went away after the check above
            result = ErrorCode.SESSION_INVALID;
        }
        command.setSendResult(result);
        report(command);
        if (result == 0 && !client.send(command.getMessage())) {
            MyLogger.commLog().e("connection lost while sending " + command.getSerial());
        }
    }

    private void report(ICommand command) {
        if (command.getCmd() == 0) {
            handler.sendMsgSession(command);
        } else {
            handler.sendMsgSend(command);
        }
    }

    /**
     * Handler thread.
     */
    private void suspend(ICommand command) {
        String ip = command.getIp();
        int port = command.getPort();
        if (KeyCache.instance().hasServerSessionId(ip, port)) {
            submitCommand(command);
            return;
        }
        String host = getKey(ip, port);
        List<ICommand> commands = suspendCommands.get(host);
        if (commands == null) {
            commands = new ArrayList<>();
            suspendCommands.put(host, commands);
        }
        commands.add(command);
        if (!isKeyPending(ip, port)) {
            requestKey(ip, port);
        }
    }

    private boolean isKeyPending(String ip, int port) {
        if (requestingKeys.containsKey(getKey(ip, port))) {
            return true;
        }
        for (ICommand command : waitCommands.values()) {
            if (command.getCmd() == 0 && command.getPort() == port && ip.equals(command.getIp())) {
                return true;
            }
        }
        return false;
    }

    private void requestKey(String ip, int port) {
        JSONObject json = CmdUtil.rkCmd(context, source, companyId);
        final ICommand command = new Command();
        command.setCmd(0);
        command.setJsonObject(json == null ? new JSONObject() : json);
        command.setCmdType(0);
        command.setRequestConfig(RequestConfig.getOnlyLocalConfig());
        command.getRequestConfig().setServerIp(ip);
        command.getRequestConfig().setServerPort(port);
        command.setSerial(CommandFactory.getSerialManager().getSerial());
        command.setSubmitTime(SystemClock.uptimeMillis());
        requestingKeys.put(getKey(ip, port), command);
        MyLogger.commLog().i("request key " + ip + "_" + port);
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                send(command);
            }
        });
    }

    /**
     * KeyCache.notifChange on the handler thread: the host "ip_port" in arg has its key.
     */
    @Override
    public void update(Observable observable, Object arg) {
        List<ICommand> commands = suspendCommands.remove((String) arg);
        if (commands != null) {
            for (ICommand command : commands) {
                submitCommand(command);
            }
        }
    }

    /**
     * Handler thread.
     */
    private void checkTimeout(long now) {
        for (ICommand command : waitCommands.values()) {
            if (isTimeout(command, now) && waitCommands.remove(command.getSerial()) != null) {
                MyLogger.commLog().i("timeout cmd " + command.getCmd() + " serial " + command.getSerial());
                command.setSendResult(ErrorCode.TIMEOUT);
                if (command.getCmd() == 0) {
                    for (ICommand suspended : removeSuspendCommand(command.getIp(), command.getPort())) {
                        suspended.setSendResult(ErrorCode.TIMEOUT);
                        callback(suspended);
                    }
                } else if (command.getCmd() == 3) {
                    if (!CommandFactory.getHeartbeatManager().updateCount(command.getIp(), command.getPort(),
                            ErrorCode.TIMEOUT)) {
                        KeyCache.instance().removeSessionId(command.getIp(), command.getPort());
                    }
                }
                callback(command);
            }
        }
        Iterator<List<ICommand>> hosts = suspendCommands.values().iterator();
        while (hosts.hasNext()) {
            List<ICommand> commands = hosts.next();
            Iterator<ICommand> iterator = commands.iterator();
            while (iterator.hasNext()) {
                ICommand command = iterator.next();
                if (isTimeout(command, now)) {
                    iterator.remove();
                    sendCommands.remove(command.getSerial());
                    command.setSendResult(ErrorCode.TIMEOUT);
                    callback(command);
                }
            }
            if (commands.isEmpty()) {
                hosts.remove();
            }
        }
    }

    private boolean isTimeout(ICommand command, long now) {
        return now - command.getSubmitTime() >= command.getRequestConfig().getTimeoutTime();
    }

    private void callback(ICommand command) {
        if (command.getPayloadCallback() != null) {
            ICommandReceive receive = new CommandReceive();
            receive.setSerial(command.getSerial());
            receive.setIp(command.getIp());
            receive.setCmd(command.getCmd());
            receive.setPort(command.getPort());
            receive.setMessage(command.getMessage());
            receive.setJsonObject(command.getJsonObject());
            receive.setResult(command.getSendResult());
            command.getPayloadCallback().onProgressMessage(receive);
        }
    }

    private static String getKey(String ip, int port) {
        return ip + "_" + port;
    }

    @Override
    public ICommand removeSendCommand(String serial) {
        return sendCommands.remove(serial);
    }

    @Override
    public ICommand removeWaitCommand(String serial) {
        return waitCommands.remove(serial);
    }

    @Override
    public Map<String, ICommand> getWaitCommands() {
        return waitCommands;
    }

    @Override
    public List<ICommand> removeSuspendCommand(String ip, int port) {
        List<ICommand> commands = suspendCommands.remove(getKey(ip, port));
        if (commands == null) {
            return new ArrayList<>();
        }
        for (ICommand command : commands) {
            sendCommands.remove(command.getSerial());
        }
        return commands;
    }

    @Override
    public void updateSessionStatus(String ip, int port) {
        requestingKeys.remove(getKey(ip, port));
    }

    @Override
    public void addDataCallback(ServerDataCallback dataCallback) {
        handler.addDataCallback(dataCallback);
    }

    @Override
    public void setTcpConnectCallback(TcpConnectCallback callback) {
        tcpConnectCallback = callback;
    }

    /**
     * An answer or push from the socket's I/O thread, on to the handler.
     */
    @Override
    public void onProgressMessage(ICommandReceive receive) {
        handler.sendMsgRec(receive);
    }

    @Override
    public void onTcpConnect(String ip, int port) {
        TcpConnectCallback callback = tcpConnectCallback;
        if (callback != null) {
            callback.onTcpConnect(ip, port);
        }
    }

    /**
     * The robot keeps a key per connection, so the host's key goes with the connection.
     */
    @Override
    public void onTcpDisConnect(String ip, int port) {
        KeyCache.instance().removeSessionId(ip, port);
        TcpConnectCallback callback = tcpConnectCallback;
        if (callback != null) {
            callback.onTcpDisConnect(ip, port);
        }
    }

    @Override
    public void release() {
        tcpConnectCallback = null;
        KeyCache.instance().deleteObserver(this);
        sendExecutor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        MinaSocketFactory.release();
        sendCommands.clear();
        waitCommands.clear();
    }
}
