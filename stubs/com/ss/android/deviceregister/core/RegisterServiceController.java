// Stands for the device-register SDK's controller: listeners are told of the ids the log SDK's
// registration (com.bytedance.applog.a_2) gives, at once when it already has them.
package com.ss.android.deviceregister.core;

import com.bytedance.applog.d_2;
import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONObject;

public final class RegisterServiceController {
    private RegisterServiceController() {
    }

    public static void addOnDeviceRegisterConfigUpdateListener(final DeviceRegisterManager.OnDeviceConfigUpdateListener listener) {
        if (listener == null) {
            return;
        }
        com.bytedance.applog.a_2.a(new d_2() {
            @Override
            public void a(String bdInstallId, String ssId, String abSdkVersion) {
            }

            @Override
            public void a(boolean changed, JSONObject abConfig) {
                listener.onRemoteConfigUpdate(changed, false);
            }

            @Override
            public void b(boolean changed, JSONObject abConfig) {
            }

            @Override
            public void a(boolean preInstall, String bdInstallId, String deviceId, String ssId, String installId,
                    String userUniqueId, String clientUdid) {
                listener.onDeviceRegistrationInfoChanged(deviceId, installId);
            }

            @Override
            public void a(String abClient, String abVersion) {
            }
        });
    }
}
