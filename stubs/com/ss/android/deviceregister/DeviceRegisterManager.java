// Stands for the device-register SDK: the device id comes from the log SDK's registration
// (com.bytedance.applog.a_2), which keeps it on the device.
package com.ss.android.deviceregister;

public final class DeviceRegisterManager {
    private DeviceRegisterManager() {
    }

    /**
     * The registered device id, or null before registration.
     */
    public static String getDeviceId() {
        return com.bytedance.applog.a_2.h();
    }

    /**
     * The extra headers the registration asks requests to carry; the stand-in registers with no
     * server, so it has none to add.
     */
    public static java.util.Map<String, String> getRequestHeaders() {
        return java.util.Collections.emptyMap();
    }

    /**
     * Hears of the ids the registration gives, of a device id loaded from the device, and of
     * remote config updates.
     */
    public interface OnDeviceConfigUpdateListener {
        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onDidLoadLocally(boolean success);

        void onRemoteConfigUpdate(boolean configChanged, boolean forceUpdate);
    }
}
