// Stand-in for the maker's TTNet network SDK.
// The app's values for the network kernel (ids, versions, channel, user): given to Cronet through
// org.chromium.d_2 and c_2. The stand-in keeps it; its requests carry no values of it.
package com.bytedance.ttnet.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class a_2 {
    private volatile String serverConfig;

    public abstract String getAbClient();

    public abstract String getAbFeature();

    public abstract String getAbFlag();

    public abstract String getAbVersion();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getBypassBOEJSON();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract String getGetDomainDefaultJSON();

    public abstract String getManifestVersionCode();

    /**
     * Extra headers of the TNC request: none by default.
     */
    public Map<String, String> getTNCRequestHeader() {
        return Collections.emptyMap();
    }

    public abstract String getUUID();

    public abstract String getOpenUdid();

    public abstract String getStoreIdc();

    public abstract String getStoreIdcRuleJSON();

    public abstract String getUpdateVersionCode();

    public abstract String getUserId();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract boolean loggerDebug();

    /**
     * Keeps the last server config text.
     */
    public void onServerConfigUpdated(String config) {
        serverConfig = config;
    }

    public abstract void sendAppMonitorEvent(String eventName, String data);

    /**
     * Certificates (DER bytes) to trust besides the system ones: none by default.
     */
    public ArrayList<byte[]> getOpaqueData() {
        return new ArrayList<>();
    }
}
