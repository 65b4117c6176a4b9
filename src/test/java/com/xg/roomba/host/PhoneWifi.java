package com.xg.roomba.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;

/**
 * The phone's Wi-Fi as the host (Robolectric's Wi-Fi, connectivity and location state) gives it to
 * the app. Every network the phone joins lies on this machine: the phone gets 127.0.0.2 by DHCP
 * and the gateway 127.0.0.1, where the robot stand-in's access point answers (port 10086).
 */
public final class PhoneWifi {
    /** The home network; the robot stand-in sees it too (with this BSSID) when it scans. */
    public static final String HOME = "Home-WiFi";
    public static final String HOME_BSSID = "02:00:00:00:00:00";
    /** The access point of a robot waiting for its Wi-Fi setup. */
    public static final String ROBOT_AP = "Xiaogou_7A3C";

    private PhoneWifi() {
    }

    /** Location on and allowed, overlays allowed, and the phone on its home Wi-Fi. */
    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowSettings.setCanDrawOverlays(true);
        join(HOME, HOME_BSSID);
    }

    /** The phone joins a Wi-Fi network and Android announces it (NETWORK_STATE_CHANGED). */
    public static void join(String ssid, String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8))
                .setBssid(bssid).setNetworkId(1).setRssi(-50).build();
        info.setInetAddress(address(2));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 127 | 2 << 24;
        dhcp.gateway = 127 | 1 << 24;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
    }

    private static InetAddress address(int last) {
        try {
            return InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) last});
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}
