/*
 * Reports whether an active network is connected, and reads the phone's last known position from
 * cached fixes without starting a location request. Both fall back to a default, false or {0, 0},
 * when the system service is missing.
 */
package com.velrivik.lib.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * Network state and the phone's last known position.
 */
public class NetWorkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network entry alone is not enough; it must also report connected, so a network
        // that is still connecting gives false.
        return info != null && info.isConnected();
    }

    /**
     * Longitude and latitude of the last known position, {0, 0} when there is none or location
     * permission is not granted.
     */
    public static double[] getLocations(Context context) {
        double[] lonAndLat = new double[]{0, 0};
        // Fine or coarse permission is enough; the method returns early only when both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return lonAndLat;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return lonAndLat;
        }
        // Only enabled providers are asked, in the order the system lists them, and the first one
        // holding a cached fix wins, even if a later provider has a newer one.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                lonAndLat[0] = location.getLongitude();
                lonAndLat[1] = location.getLatitude();
                break;
            }
        }
        return lonAndLat;
    }
}
