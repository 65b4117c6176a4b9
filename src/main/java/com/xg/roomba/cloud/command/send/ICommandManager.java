package com.xg.roomba.cloud.command.send;

import com.velrivik.lib.mina.socket.TcpConnectCallback;
import com.xg.roomba.cloud.command.receive.ServerDataCallback;

import java.util.List;
import java.util.Map;

/**
 * 指令管理接口
 * <p>
 * Sends commands over the local network and matches the answers to them. A command passes
 * through three maps: sent (submitted, not yet reported by the sender), wait (sent, waiting for
 * the answer with its serial) and suspend (per host "ip_port", waiting for the host's session
 * key).
 */
public interface ICommandManager {

    /**
     * Queues the command for sending; callable from any thread. Its result reaches the command's
     * payload callback: the answer, or a receive made from the command carrying the failure
     * (259 network, 260 timeout, ...).
     */
    void submitCommand(ICommand command);

    ICommand removeSendCommand(String serial);

    ICommand removeWaitCommand(String serial);

    /**
     * The live wait map, by serial.
     */
    Map<String, ICommand> getWaitCommands();

    /**
     * Takes out the commands of ip:port that wait for its session key (empty list if none).
     */
    List<ICommand> removeSuspendCommand(String ip, int port);

    /**
     * The key request (cmd 0) of ip:port has been through the sender: it no longer counts as on
     * its way out. Until its answer comes it counts as pending while it sits in the wait map.
     */
    void updateSessionStatus(String ip, int port);

    /**
     * Receives the answers that match no waiting command (pushes such as cmd 81).
     */
    void addDataCallback(ServerDataCallback dataCallback);

    void setTcpConnectCallback(TcpConnectCallback callback);

    /**
     * Stops the threads and closes every connection.
     */
    void release();
}
