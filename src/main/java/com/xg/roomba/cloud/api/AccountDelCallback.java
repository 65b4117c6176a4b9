/*
 * Callback interface that receives a username when an account deletion is reported.
 */
package com.xg.roomba.cloud.api;

public interface AccountDelCallback {
    void onAccountDel(String username);
}
