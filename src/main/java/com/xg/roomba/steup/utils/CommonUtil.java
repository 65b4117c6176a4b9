/*
 * Helpers for the Wi-Fi setup flow. They check and decode SSID strings that carry literal "\x" hex
 * escapes into UTF-8 text, read the connected SSID and BSSID, bind the process to a network, test
 * whether location is on, and open this app's settings page. All methods are static and keep no
 * state. ssidToString cuts an escaped SSID into 12-character runs and passes each run to
 * hexStringToString.
 */
package com.xg.roomba.steup.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class CommonUtil {

    /**
     * Splitting on the literal "\x" gives one more piece than there are escapes, so the check
     * passes only when the escape count is a multiple of three. For example "a\xe4\xb8\xad" gives
     * 4 pieces (3 escapes) and passes, while "a\xe4\xb8" gives 3 pieces (2 escapes) and fails. A
     * null ssid throws.
     */
    public static boolean checkSsid(String ssid) {
        if (ssid.contains("\\x")) {
            String[] zh = ssid.split("\\\\x");
            return (zh.length - 1) % 3 == 0;
        }
        return true;
    }

    /**
     * Copies plain text as it is and decodes escapes three at a time. For example
     * "ab\xe4\xb8\xadc" becomes "ab", then the decoded 12-character run, then "c". Any exception
     * makes the method return the input unchanged.
     */
    public static String ssidToString(String ssid) {
        try {
            if (ssid.contains("\\x")) {
                StringBuffer out = new StringBuffer();
                int lastIndex = 0;
                while (true) {
                    int index = ssid.indexOf("\\x", lastIndex);
                    if (index < 0) {
                        String end = ssid.substring(lastIndex);
                        out.append(end);
                        break;
                    }

                    out.append(ssid, lastIndex, index);
                    // Searching from index finds the same escape again, so lastIndex ends up equal
                    // to index, the start of the escape run.
                    lastIndex = ssid.indexOf("\\x", index);

                    if (ssid.length() >= lastIndex + 12) {
                        // Twelve characters is three "\xNN" escapes, which become three bytes
                        // decoded together as UTF-8.
                        String s2 = ssid.substring(lastIndex, lastIndex + 12);
                        String decode2 = hexStringToString(s2);
                        out.append(decode2);
                        lastIndex = lastIndex + 12;
                    } else {
                        // too short for a full escape sequence: keep the rest as it is
                        out.append(ssid.substring(lastIndex));
                        break;
                    }

                    // The loop stops once the last 12-character run reaches the end of the string,
                    // so nothing is left to copy.
                    if (lastIndex > -1 && lastIndex < ssid.length()) {
                        continue;
                    } else {
                        break;
                    }
                }

                return out.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssid;
    }

    /**
     * Removes every "\x" and reads the remaining digits in pairs as bytes. For example
     * "\xe4\xb8\xad" gives the digits "e4b8ad" and three bytes. With an odd digit count the last
     * digit is dropped, and a non-hex pair makes the method return the input unchanged.
     */
    public static String hexStringToString(String hex) {

        if (!hex.contains("\\x")) {
            return hex;
        }
        String digits = hex.replace("\\x", "");

        try {
            int l = digits.length() / 2;
            byte[] data = new byte[l];
            for (int i = 0; i < l; i++) {
                int index = i * 2;
                data[i] = (byte) (Integer.parseInt(digits.substring(index, index + 2), 16) & 255);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return hex;
        }
    }


    public static void bindProcessToNetwork(Context context, Network network) {
        try {
            // Before API 23 only the static process-default call exists; from API 23 on, the
            // ConnectivityManager instance method is used. Failures are only printed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ConnectivityManager.setProcessDefaultNetwork(network);
            } else {
                ConnectivityManager connectionManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                connectionManager.bindProcessToNetwork(network);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as enabled when either the GPS or the network provider is on.
        return gps || network;
    }

    /**
     * 前往本应用的设置详情界面
     */
    public static void toSelfSetting(Context context) {
        Intent mIntent = new Intent();
        // The new-task flag lets this start an activity from a Context that is not an Activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later take the public app-details settings action with a package URI; API 8
        // and earlier take the explicit settings component branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            mIntent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(mIntent);
    }

    public static String[] getSSID(Context context) {
        WifiManager mWifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            if (mWifiInfo != null) {
                String ssid = mWifiInfo.getSSID();
                String bssid = mWifiInfo.getBSSID();
                // The SSID is returned only when it is wrapped in double quotes and has at least
                // one character inside them. For example "\"Home\"" becomes "Home", while an
                // unquoted name or "\"\"" falls through.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    ssid = ssid.substring(1, ssid.length() - 1);
                    // The pair is returned only with a non-empty BSSID; every other case gives an
                    // empty array, never null.
                    if (!TextUtils.isEmpty(bssid)) {
                        return new String[]{ssid, bssid};
                    }
                }
            }
        }
        return new String[0];
    }

}
