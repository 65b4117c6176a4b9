/*
 * Callback interface receiving a device and its attribute records keyed by integer.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.Map;

public interface DeviceAttribueUpdateCallback {
    void onDeviceAttribueUpdate(TBDevice tbDevice, Map<Integer, TBAttributeRec> attributes);
}
