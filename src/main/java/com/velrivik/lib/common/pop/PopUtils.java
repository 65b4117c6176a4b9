/*
 * Builds and shows firmware update popups from a FirmwareUpdateData. One method shows an offer
 * whose buttons forward to the caller's OperationListener. The other shows the updating mode and
 * returns the popup so the caller can push progress. Each call creates a fresh
 * PopForFirmwareUpdate, sets its mode and texts, turns off outside touch, and passes four strings
 * to initPopShow in the order setPopView reads them.
 */
package com.velrivik.lib.common.pop;

import android.app.Activity;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.base.BasePopWindow;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;

public class PopUtils {

    public static void showFirmwareNewVersionFoundPop(Activity activity, String currentVersion, FirmwareUpdateData data, OperationListener listener) {
        PopForFirmwareUpdate popForFirmwareUpdate = new PopForFirmwareUpdate(activity);
        String title = activity.getString(R.string.roomba_update_found_new_version);
        // The variable named updateLog holds the current version text and fills the
        // current-version field, while remarks fills the log field.
        String newVersion = activity.getResources().getString(R.string.roomba_update_firmware_new_version, data.getName());
        String updateLog = activity.getResources().getString(R.string.roomba_update_firmware_current_version, currentVersion);
        String remarks = data.getRemarks();
        popForFirmwareUpdate.setCancelText(activity.getString(R.string.roomba_update_next_time));
        popForFirmwareUpdate.setSureText(activity.getString(R.string.roomba_update_right_now));
        popForFirmwareUpdate.setIsUpdating(false);
        // Outside touch is turned off, so the popup is closed only through its buttons or from
        // code.
        popForFirmwareUpdate.setOutsideTouchable(false);
        popForFirmwareUpdate.initPopShow(new BasePopWindow.OperationPopListener() {
            @Override
            public void onSure(Object... data) {
                super.onSure(data);
                // listener is called without a null check, so callers must pass a non-null
                // OperationListener.
                listener.onSure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                listener.onCancel();
            }
        }, title, newVersion, updateLog, remarks);
    }

    /**
     * If data is null, all four strings stay empty and the popup shows only the progress views.
     * The returned popup is the handle for setProgress and dismissPopWindow.
     */
    public static PopForFirmwareUpdate showFirmwareUpdatingPop(Activity activity, String currentVersion, FirmwareUpdateData data, OperationListener listener) {
        PopForFirmwareUpdate popForFirmwareUpdate = new PopForFirmwareUpdate(activity);
        String title = "";
        String newVersion = "";
        String updateLog = "";
        String remarks = "";
        if (data != null) {
            title = activity.getString(R.string.roomba_update_found_new_version);
            newVersion = activity.getResources().getString(R.string.roomba_update_firmware_new_version, data.getName());
            updateLog = activity.getResources().getString(R.string.roomba_update_firmware_current_version, currentVersion);
            remarks = data.getRemarks();
        }
        // Updating mode hides both buttons, so the forwarding listener below is not reached
        // through button taps.
        popForFirmwareUpdate.setIsUpdating(true);
        popForFirmwareUpdate.setOutsideTouchable(false);
        popForFirmwareUpdate.initPopShow(new BasePopWindow.OperationPopListener() {
            @Override
            public void onSure(Object... data) {
                super.onSure(data);
                listener.onSure();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                listener.onCancel();
            }
        }, title, newVersion, updateLog, remarks);
        return popForFirmwareUpdate;
    }

    /**
     * An OperationListener whose callbacks do nothing, so callers override only the ones they
     * need.
     */
    public static class OperationListener implements BasePopWindow.PopListener {

        @Override
        public void onSure(Object... data) {

        }

        @Override
        public void onCancel() {

        }
    }
}
