/*
 * Builds a router-style address from the phone's DHCP-assigned Wi-Fi IP, or returns an empty
 * string when no WifiManager is available.
 */
package com.xg.roomba.steup.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

public class DeviceAddressUtils {

    public static String getIP(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wm != null) {
            String ipAddress = Formatter.formatIpAddress(wm.getDhcpInfo().ipAddress);
            ipAddress = ipAddress.substring(0, ipAddress.lastIndexOf(".")) + ".1";
            return ipAddress;
        }
        return "";
    }

}
