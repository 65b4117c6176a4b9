package com.xg.roomba.cloud.command;

import android.content.Context;

import com.xg.roomba.cloud.command.hearter.HeartbeatManager;
import com.xg.roomba.cloud.command.hearter.IHeartbeatManager;
import com.xg.roomba.cloud.command.other.ISerialManager;
import com.xg.roomba.cloud.command.other.SerialManager;
import com.xg.roomba.cloud.command.send.ICommandManager;
import com.xg.roomba.cloud.command.send.impl.CommandManager;

/**
 * 指令工厂
 * <p>
 * The serial and heartbeat managers live as long as the process; the command manager (with its
 * threads and the socket) from init to release.
 */
public class CommandFactory {
    private static final ISerialManager serialManager = new SerialManager();
    private static final IHeartbeatManager heartbeatManager = new HeartbeatManager();
    private static ICommandManager commandManager;

    /**
     * source and companyId go into the key request (cmd 0) the app sends to each robot.
     */
    public static void init(Context context, String source, String companyId) {
        commandManager = new CommandManager(context, source, companyId);
    }

    public static void release() {
        heartbeatManager.stop();
        if (commandManager != null) {
            commandManager.release();
            commandManager = null;
        }
    }

    /**
     * Null before init and after release.
     */
    public static ICommandManager getCommandManager() {
        return commandManager;
    }

    public static ISerialManager getSerialManager() {
        return serialManager;
    }

    public static IHeartbeatManager getHeartbeatManager() {
        return heartbeatManager;
    }
}
