/*
 * Turns this phone's Wi-Fi IPv4 address into dotted text.
 */
package com.dordevan.daquan.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Locale;

public class WifiUtils {
    /**
     * This phone's Wi-Fi IPv4 address as dotted text, for example "192.168.1.5". WifiManager gives
     * it as an int whose lowest byte is the first part.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }
}
