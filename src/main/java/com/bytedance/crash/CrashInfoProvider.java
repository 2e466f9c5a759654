package com.bytedance.crash;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.Map;

/**
 * What the crash SDK knows of the host: its context, its common params, and the device id that
 * crash reports carry.
 */
public final class CrashInfoProvider {
    private static final CrashInfoProvider INSTANCE = new CrashInfoProvider();
    private static final DeviceIdHolder deviceIdHolder = new DeviceIdHolder();
    private static volatile ParamsProvider paramsProvider;

    /**
     * The host's common params for crash uploads.
     */
    public interface ParamsProvider {
        Map<String, Object> getCommonParams();

        String getDeviceId();
    }

    public static final class DeviceIdHolder {
        private volatile String deviceId;

        public boolean hasDeviceId() {
            return deviceId != null && deviceId.length() > 0 && !"0".equals(deviceId);
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }

    public static CrashInfoProvider getInstance() {
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return AppContextManager.getApplicationContext();
    }

    public static ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static void setParamsProvider(ParamsProvider provider) {
        paramsProvider = provider;
    }

    public static DeviceIdHolder getDeviceIdHolder() {
        return deviceIdHolder;
    }

    /**
     * The device id the crash reports carry, or "" before one is known.
     */
    public String getCrashInfo() {
        String deviceId = deviceIdHolder.getDeviceId();
        return deviceId != null ? deviceId : "";
    }
}
