/*
 * Sends one heartbeat round per run. For every TCP client of the shared Mina socket, it builds a
 * heartbeat command for the stored uid, points the command at that client's host and port, and
 * submits it to the command manager. Observers are notified once after the round, and only when a
 * socket exists; with no socket the run does nothing.
 */
package com.xg.roomba.cloud.command.hearter;

import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.velrivik.lib.mina.socket.impl.TcpClient;
import com.xg.roomba.cloud.command.CommandFactory;
import com.xg.roomba.cloud.command.other.CmdUtil;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.ICommandManager;
import com.xg.roomba.cloud.command.send.IRequestConfig;
import com.xg.roomba.cloud.constant.Constant;

import java.util.Observable;

public class RunnableHeartbeat extends Observable implements Runnable {
    /**
     * Must be set before run, because it is put into every heartbeat's JSON body.
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void run() {
        if (null != MinaSocketFactory.getMinaSocket()) {
            for (TcpClient tcpClient : MinaSocketFactory.getMinaSocket().getTcpClients().values()) {
                ICommand command;
                if (Constant.getServerIP().equals(tcpClient.getIp())) {
                    command = CmdUtil.heartbeatServerCmd(uid);
                } else {
                    command = CmdUtil.heartbeatServerCmd(uid);
                }

                IRequestConfig requestConfig = command.getRequestConfig();
                requestConfig.setServerIp(tcpClient.getIp());
                requestConfig.setServerPort(tcpClient.getPort());

                getCommandManager().submitCommand(command);
            }
            // Observable ignores notifyObservers unless setChanged was called first.
            setChanged();
            notifyObservers();
        }
    }

    private ICommandManager getCommandManager() {
        return CommandFactory.getCommandManager();
    }
}
