package com.velrivik.lib.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for a screen. When everything asked for is already granted the
 * callback hears success at once; otherwise the system asks the user and the screen hands the
 * answer to onRequestPermissionsResult, which tells the callback that asked under that code.
 */
public class PermissionsManager {

    private Activity activity;
    private Fragment fragment;
    private final SparseArray<RequestPermissionCallBack> callBacks = new SparseArray<>();

    public PermissionsManager(Activity activity) {
        this.activity = activity;
    }

    public PermissionsManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void requestPermissions(int requestCode, RequestPermissionCallBack callBack, String... permissions) {
        Context context = activity != null ? activity : fragment.requireContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionsSuccess(requestCode);
            return;
        }
        callBacks.put(requestCode, callBack);
        String[] asked = missing.toArray(new String[0]);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        } else {
            fragment.requestPermissions(asked, requestCode);
        }
    }

    /**
     * Success only when every asked permission was granted; results for codes this manager did
     * not ask under are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RequestPermissionCallBack callBack = callBacks.get(requestCode);
        if (callBack == null) {
            return;
        }
        callBacks.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callBack.onPermissionsSuccess(requestCode);
        } else {
            callBack.onPermissionsFailure(requestCode);
        }
    }

    public interface RequestPermissionCallBack {

        void onPermissionsSuccess(int requestCode);

        void onPermissionsFailure(int requestCode);
    }
}
