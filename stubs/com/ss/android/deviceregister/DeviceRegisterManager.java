// Stands for the device-register SDK: the device id comes from the log SDK's registration
// (com.bytedance.applog.a_2), which keeps it on the device.
package com.ss.android.deviceregister;

public final class DeviceRegisterManager {
    private static volatile java.util.Map<String, String> registerParams = java.util.Collections.emptyMap();

    private DeviceRegisterManager() {
    }

    /**
     * Keeps the app's params (aid, channel, versions) for the registration request.
     */
    public static void setRegisterParams(java.util.Map<String, String> params) {
        registerParams = params != null ? params : java.util.Collections.<String, String>emptyMap();
    }

    /**
     * The registered device id, or null before registration.
     */
    public static String getDeviceId() {
        return com.bytedance.applog.a_2.h();
    }

    /**
     * The headers the registration asks requests to carry: the registered device and install ids,
     * under the names the log SDK's common params use; none before registration.
     */
    public static java.util.Map<String, String> getRequestHeaders() {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        if (com.bytedance.applog.a_2.h() != null) {
            headers.put("device_id", com.bytedance.applog.a_2.h());
        }
        if (com.bytedance.applog.a_2.i() != null) {
            headers.put("iid", com.bytedance.applog.a_2.i());
        }
        return headers;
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
