/*
 * Per-command callback given the command's reply or locally built result.
 */
package com.xg.roomba.cloud.command.receive;

/**
 * 接收指令回调
 */
public interface ReceiveCommandCallback {
    void onProgressMessage(ICommandReceive receive);
}
