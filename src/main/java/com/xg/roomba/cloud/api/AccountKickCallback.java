/*
 * Callback interface that receives a command code and message on account kick.
 */
package com.xg.roomba.cloud.api;

public interface AccountKickCallback {
    void onAccountKick(int cmd, String msg);
}
