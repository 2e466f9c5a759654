package com.bytedance.bdinstall.h;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads the device's Wi-Fi MAC address.
 */
public final class m {
    private m() {
    }

    /**
     * The address of wlan0 as "aa:bb:cc:dd:ee:ff", or null when the interface is absent or the
     * system hides its address.
     */
    public static String a(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
