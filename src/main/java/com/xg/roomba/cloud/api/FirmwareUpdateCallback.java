/*
 * Callback interface receiving a device id, new version and update status.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.FirmwareUpdateStatus;

public interface FirmwareUpdateCallback {
    void onFirmwareUpdate(String deviceid, String newVersion, FirmwareUpdateStatus status);
}
