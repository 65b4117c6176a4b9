/*
 * Serializes all command outcomes on one looper. sendMsgSend, sendMsgRec and sendMsgSession post
 * send results, decoded server replies and session events, and handleMessage routes each of them.
 * It moves commands between the command manager's send, wait and suspended collections keyed by
 * serial, advances the serial manager, and updates heartbeat counts and the key cache. It then
 * answers each command's payload callback or, for unmatched replies, every registered
 * ServerDataCallback. Since handleNetException is reached only from handleMessage, tcpErrorCount
 * is only changed on the looper thread.
 */
package com.xg.roomba.cloud.command.receive;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.xg.roomba.cloud.command.CommandFactory;
import com.xg.roomba.cloud.command.hearter.IHeartbeatManager;
import com.xg.roomba.cloud.command.other.ISerialManager;
import com.xg.roomba.cloud.command.receive.impl.CommandReceive;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.ICommandManager;
import com.xg.roomba.cloud.key.KeyCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令接收处理器
 */
public class CommandReceivedHandler extends Handler {
    /**
     * Message what codes; each one is posted only by the matching sendMsg method below.
     */
    private final int type_send = 1;            //发送
    private final int type_Rec = 2;             //响应
    private final int type_Session = 3;         //一些断线或者异常
    /**
     * Listeners for replies that match no waiting command. getDataCallback returns this same list,
     * not a copy.
     */
    private List<ServerDataCallback> mDataCallbacks;


    /**
     * Number of send results equal to 259 since the last forced disconnect. It is shared by all
     * hosts and is not reset by other results.
     */
    private int tcpErrorCount = 0;

    public CommandReceivedHandler(Looper looper) {
        super(looper);
        mDataCallbacks = new ArrayList<>();
    }

    public void addDataCallback(ServerDataCallback dataCallback) {
        mDataCallbacks.add(dataCallback);
    }

    public List<ServerDataCallback> getDataCallback() {
        return mDataCallbacks;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case type_send: {


                final ICommand command = (ICommand) msg.obj;

                // Any earlier send or wait entry under this serial is cleared first, so after this
                // step the command is tracked under its serial at most once.
                getCommandManager().removeSendCommand(command.getSerial());
                getCommandManager().removeWaitCommand(command.getSerial());


                if (command.getSendResult() == 0) {
                    //控制类消息，响应后直接回调
                    if (command.getCmdType() != 1) {
                        getCommandManager().getWaitCommands().put(command.getSerial(), command);
                    } else {
                        if (null != command.getPayloadCallback())
                            command.getPayloadCallback().onProgressMessage(getCommandReceive(command));
                    }

                } else {
                    //更新Serial，避免序列重复
                    getSerialManager().updateSerial(command.getSerial());

                    // On heartbeat failure, updateCount decides whether the host still counts as
                    // alive; a false result drops that host's session id from KeyCache.
                    if (command.getCmd() == 3) {//心跳处理逻辑

                        if (!getHeartbeatManager().updateCount(command.getIp(), command.getPort(), command.getSendResult())) {
                            KeyCache.instance().removeSessionId(command.getIp(), command.getPort());
                        }
                    } else if (command.getSendResult() == 261) {
                        //重新提交等待的消息，作为线程快速执行业务的处理
                        getCommandManager().submitCommand(command);
                    } else {
                        // Other failures count toward the disconnect rule and reach the command's
                        // callback with the failing send result as getResult().
                        handleNetException(command);
                        if (null != command.getPayloadCallback())
                            command.getPayloadCallback().onProgressMessage(getCommandReceive(command));
                    }
                }
            }
            break;

            case type_Rec: {
                final ICommandReceive receive = (ICommandReceive) msg.obj;

                //更新Serial防止串号处理
                getSerialManager().updateSerial(receive.getSerial());

                // For command 0 replies, a success matched to a waiting command confirms it, and a
                // non-empty "key" in the reply JSON tells KeyCache that host's key changed. Every
                // other outcome fails all commands suspended for that host.
                if (receive.getCmd() == 0) {
                    if (receive.getResult() == 0) {
                        ICommand commandKey = getCommandManager().removeWaitCommand(receive.getSerial());
                        if (commandKey != null) {
                            if (!TextUtils.isEmpty(receive.getJsonObject().optString("key"))) {
                                getKeyCache().notifChange(receive.getIp(), receive.getPort());
                            }
                        } else {
                            // With no waiting command for this serial, the reply is handled like
                            // an error. Each suspended command for the host takes the reply's
                            // result, JSON and cmd 0 before its callback runs.
                            getCommandManager().getWaitCommands().remove(receive.getSerial());
                            CommandFactory.getSerialManager().updateSerial(receive.getSerial());//手动的更新

                            List<ICommand> suspendCommands = getCommandManager().removeSuspendCommand(receive.getIp(), receive.getPort());
                            for (ICommand command : suspendCommands) {
                                CommandFactory.getSerialManager().updateSerial(receive.getSerial());//手动的更新
                                command.setSendResult(receive.getResult());
                                command.setJsonObject(receive.getJsonObject());
                                command.setCmd(receive.getCmd());

                                Log.i("test", "MSG_SESSION error:" + receive.getCmd());
                                if (command.getPayloadCallback() != null)
                                    command.getPayloadCallback().onProgressMessage(getCommandReceive(command));
                            }
                        }

                    } else {
                        getCommandManager().getWaitCommands().remove(receive.getSerial());
                        CommandFactory.getSerialManager().updateSerial(receive.getSerial());//手动的更新

                        List<ICommand> suspendCommands = getCommandManager().removeSuspendCommand(receive.getIp(), receive.getPort());
                        for (ICommand command : suspendCommands) {
                            CommandFactory.getSerialManager().updateSerial(receive.getSerial());
                            command.setSendResult(receive.getResult());
                            command.setJsonObject(receive.getJsonObject());
                            command.setCmd(receive.getCmd());
                            Log.i("test", "MSG_SESSION error:" + receive.getCmd());
                            if (command.getPayloadCallback() != null)
                                command.getPayloadCallback().onProgressMessage(getCommandReceive(command));
                        }
                    }

                } else if (receive.getCmd() == 3) {
                    // For a heartbeat reply, the result feeds the heartbeat count and the matching
                    // wait entry is dropped; no callback runs.
                    getHeartbeatManager().updateCount(receive.getIp(), receive.getPort(), receive.getResult());
                    getCommandManager().removeWaitCommand(receive.getSerial());
                } else {
                    // For any other command, the waiting command with the same serial gets the
                    // server's receive itself. If none is waiting, every non-null data callback
                    // gets it, in the order they were registered.
                    ICommand command = getCommandManager().removeWaitCommand(receive.getSerial());
                    if (command != null) {
                        if (command.getPayloadCallback() != null)
                            command.getPayloadCallback().onProgressMessage(receive);
                    } else {
                        for (ServerDataCallback dataCallback : mDataCallbacks) {
                            if (null != dataCallback) {
                                dataCallback.onServerReceiveData(receive);
                            }
                        }
                    }
                }

            }
            break;

            case type_Session: {
                final ICommand command = (ICommand) msg.obj;
                // The host's session status is updated before the result is examined, on both
                // success and failure.
                getCommandManager().updateSessionStatus(command.getIp(), command.getPort());
                if (command.getSendResult() != 0) {
                    // On failure, the host's session id is dropped, the failure counts toward
                    // disconnect, and all commands suspended for the host are failed with this
                    // result. On success, the command waits for its reply just like a sent one.
                    getKeyCache().removeSessionId(command.getIp(), command.getPort());
                    handleNetException(command);
                    handleErrorCommands(command);
                } else {
                    getCommandManager().getWaitCommands().put(command.getSerial(), command);
                }
            }
            break;
        }
    }

    /**
     * Unlike the command 0 reply path, each suspended command keeps its own cmd and JSON and takes
     * only the session command's result. Serials are advanced with each suspended command's own
     * serial.
     */
    private void handleErrorCommands(ICommand command) {
        getCommandManager().getWaitCommands().remove(command.getSerial());
        CommandFactory.getSerialManager().updateSerial(command.getSerial());//手动的更新
        List<ICommand> suspendCommands = getCommandManager().removeSuspendCommand(command.getIp(), command.getPort());
        for (ICommand cmd : suspendCommands) {
            CommandFactory.getSerialManager().updateSerial(cmd.getSerial());//手动的更新
            cmd.setSendResult(command.getSendResult());
            Log.i("test", "MSG_SESSION error:" + cmd.getCmd());
            if (cmd.getPayloadCallback() != null)
                cmd.getPayloadCallback().onProgressMessage(getCommandReceive(cmd));
        }
    }

    /**
     * Builds a receive from the command's own fields, using the send result as the result, so
     * locally decided outcomes reach callbacks in the same shape as server replies.
     */
    private ICommandReceive getCommandReceive(ICommand command) {
        ICommandReceive receive = new CommandReceive();
        receive.setSerial(command.getSerial());
        receive.setIp(command.getIp());
        receive.setCmd(command.getCmd());
        receive.setPort(command.getPort());
        receive.setMessage(command.getMessage());
        receive.setJsonObject(command.getJsonObject());
        receive.setResult(command.getSendResult());
        return receive;
    }

    private ISerialManager getSerialManager() {
        return CommandFactory.getSerialManager();
    }

    private IHeartbeatManager getHeartbeatManager() {
        return CommandFactory.getHeartbeatManager();
    }

    private KeyCache getKeyCache() {
        return KeyCache.instance();
    }

    private ICommandManager getCommandManager() {
        return CommandFactory.getCommandManager();
    }

    /**
     * These post methods may be called from any thread; handling happens later on this handler's
     * looper, in posting order.
     */
    public void sendMsgRec(ICommandReceive receive) {
        final Message msg = obtainMessage(type_Rec);
        msg.obj = receive;
        sendMessage(msg);
    }

    public void sendMsgSend(ICommand command) {
        final Message msg = obtainMessage(type_send);
        msg.obj = command;
        sendMessage(msg);
    }

    public void sendMsgSession(ICommand command) {
        final Message msg = obtainMessage(type_Session);
        msg.obj = command;
        sendMessage(msg);
    }

    // 连接失败累计3次后断开该连接
    private void handleNetException(ICommand command) {
        // Only result 259 counts. For example, 259 twice on host A and then 259 on host B brings
        // the count to 3, which disconnects B and resets the count to 0.
        if (command.getSendResult() == 259) {
            tcpErrorCount++;
        }
        if (tcpErrorCount == 3) {
            MinaSocketFactory.getMinaSocket().disconnect(command.getIp(), command.getPort());
            tcpErrorCount = 0;
        }
    }

}
