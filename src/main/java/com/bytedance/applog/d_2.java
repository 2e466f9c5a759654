package com.bytedance.applog;

import org.json.JSONObject;

/**
 * Observer of the ids and A/B configs the log SDK learns.
 */
public interface d_2 {
    void a(String bdInstallId, String ssId, String abSdkVersion);

    void a(boolean changed, JSONObject abConfig);

    void b(boolean changed, JSONObject abConfig);

    void a(boolean preInstall, String bdInstallId, String deviceId, String ssId, String installId, String userUniqueId, String clientUdid);

    void a(String abClient, String abVersion);
}
