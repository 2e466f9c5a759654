package com.ralvotix.proxyserver.net;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * The network as the device's traffic counters show it. The speed is the rate, in kbps, at which
 * bytes came in since the previous reading at least a second before, or -1 while there is none (or
 * the device keeps no counters); readings closer together give the last rate again. The quality
 * sorts that speed into bands.
 */
public final class NetworkQualityMonitor {
    private static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();

    private long lastRxBytes = TrafficStats.UNSUPPORTED;
    private long lastTime;
    private double lastSpeed = -1;

    public enum NetworkQuality {
        UNKNOWN,
        POOR,
        MODERATE,
        GOOD,
        EXCELLENT
    }

    private NetworkQualityMonitor() {
    }

    public static NetworkQualityMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized double getNetworkSpeed() {
        long rxBytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        if (rxBytes == TrafficStats.UNSUPPORTED) {
            return -1;
        }
        if (lastRxBytes != TrafficStats.UNSUPPORTED && now - lastTime < 1000) {
            return lastSpeed;
        }
        if (lastRxBytes != TrafficStats.UNSUPPORTED) {
            lastSpeed = (rxBytes - lastRxBytes) * 8.0 / (now - lastTime);
        }
        lastRxBytes = rxBytes;
        lastTime = now;
        return lastSpeed;
    }

    public NetworkQuality getNetworkQuality() {
        double speed = getNetworkSpeed();
        if (speed < 0) {
            return NetworkQuality.UNKNOWN;
        } else if (speed < 150) {
            return NetworkQuality.POOR;
        } else if (speed < 550) {
            return NetworkQuality.MODERATE;
        } else if (speed < 2000) {
            return NetworkQuality.GOOD;
        }
        return NetworkQuality.EXCELLENT;
    }
}
