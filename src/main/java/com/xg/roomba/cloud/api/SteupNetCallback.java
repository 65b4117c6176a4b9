/*
 * Hands each received network-setup reply to the implementer as an ICommandReceive.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.command.receive.ICommandReceive;

public interface SteupNetCallback {

    void onReceiveSteupNet(ICommandReceive receive);

}
