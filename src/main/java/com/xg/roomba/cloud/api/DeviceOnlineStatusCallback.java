/*
 * Callback interface receiving a device whose online status changed.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.TBDevice;

public interface DeviceOnlineStatusCallback {
    void onlineStatusChange(TBDevice tbDevice);
}
