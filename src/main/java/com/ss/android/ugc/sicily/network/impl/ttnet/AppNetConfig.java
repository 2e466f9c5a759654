/*
 * Supplies the network layer with app identity, version, user and debug values, which the
 * overrides read from AppInfo2, ApplogDelegate, AccountProxy2 and DebugUtils each time they are
 * called. Most overrides first call PatchProxy; when it reports the call as supported, its result
 * is returned instead of running the body. The single shared INSTANCE caches none of these values,
 * so each request sees the sources as they stand at that moment. Some identifiers are fixed: UUID,
 * OpenUdid and store IDC are empty strings, and the AB client, AB feature and IDC rule JSON are
 * null. Opaque data comes from the base class in debug or capture mode, and from CertificateStore
 * in every other case.
 */
package com.ss.android.ugc.sicily.network.impl.ttnet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttnet.b.a_2;
import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;
import com.ss.android.ugc.aweme.notice.api.ws.detect.TTNetDetectListener;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.network.impl.cert.CaptureSettings;
import com.ss.android.ugc.sicily.network.impl.cert.CertificateStore;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppNetConfig extends a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the one shared instance. Apart from the deformer listener, it holds no per-instance
     * state that the getters depend on.
     */
    public static final AppNetConfig INSTANCE = new AppNetConfig();
    public static int counter = 0;
    /**
     * Told the results of the network kernel's detections; set by NetworkInitializer.
     */
    public TTNetDetectListener deformer;

    @Override // com.bytedance.ttnet.b.a_2
    public String getAbClient() {
        return null;
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getAbFeature() {
        return null;
    }

    /**
     * The AB flag is the constant "0" and, unlike the patched getters, never goes through
     * PatchProxy.
     */
    @Override // com.bytedance.ttnet.b.a_2
    public String getAbFlag() {
        return "0";
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getAbVersion() {
        // The AB version is read from ApplogDelegate on every call; nothing is cached here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54224);
        // When PatchProxy claims the call, its result is cast to String and returned. Each patched
        // getter below has this same two-step shape.
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ApplogDelegate.INSTANCE.getAbVersion();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getAppId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54223);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The app type is an int, so it is returned as its decimal string. TncHostConfig.j()
        // returns the same number without converting it.
        return String.valueOf(AppInfo2.instance.getType());
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getAppName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54226);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppInfo2.instance.getAppName();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getBypassBOEJSON() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54214);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With both bypass lists empty, the result is
        // {"bypass_boe_host_list":[],"bypass_boe_path_list":[]}. A JSONException from put is
        // swallowed, and any keys already added are still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("bypass_boe_host_list", getBypassHostList());
            json.put("bypass_boe_path_list", getBypassPathList());
        } catch (JSONException e) {
        }
        return json.toString();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getChannel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54209);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppInfo2.instance.getChannel();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getDeviceId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54211);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ApplogDelegate.INSTANCE.getDeviceID();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getGetDomainDefaultJSON() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54228);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The default domain JSON is the dispatch config of NetDispatchConfig.
        return getApiHost();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getManifestVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54216);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The manifest version code and getVersionCode both read AppInfo2.getVersionCode, so
        // unpatched they give the same string.
        return String.valueOf(AppInfo2.instance.getVersionCode());
    }

    @Override // com.bytedance.ttnet.b.a_2
    public Map<String, String> getTNCRequestHeader() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54217);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Unless the call is patched, the base class headers are passed through unchanged.
        return super.getTNCRequestHeader();
    }

    /**
     * UUID, OpenUdid and store IDC return empty strings without consulting PatchProxy.
     */
    @Override // com.bytedance.ttnet.b.a_2
    public String getUUID() {
        return "";
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getOpenUdid() {
        return "";
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getStoreIdc() {
        return "";
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getStoreIdcRuleJSON() {
        return null;
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getUpdateVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54212);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The update version code comes from its own AppInfo2 getter, separate from the version
        // code used by getVersionCode.
        return String.valueOf(AppInfo2.instance.getUpdateVersionCode());
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54229);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The uid is read from the account proxy at call time, so it is never held from an earlier
        // request.
        return AccountProxy2.shared.currentUid();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54210);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return String.valueOf(AppInfo2.instance.getVersionCode());
    }

    @Override // com.bytedance.ttnet.b.a_2
    public String getVersionName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54219);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppInfo2.instance.getVersionName();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public boolean loggerDebug() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54213);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Debug logging follows DebugUtils.isDebug, the same switch that getOpaqueData checks.
        return DebugUtils.isDebug();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public void onServerConfigUpdated(String config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 54222).isSupported) {
            return;
        }
        // The base class processes the config first. The parsing below runs only afterwards, and a
        // missing "data" object or "share_cookie_host_list" key simply ends it through the
        // swallowed JSONException.
        super.onServerConfigUpdated(config);
        try {
            // Shared cookie hosts are normalized without a leading dot; the list is not used further.
            String[] hosts = new JSONObject(config).getJSONObject("data").getString("share_cookie_host_list").split(",");
            ArrayList hostList = new ArrayList();
            // For example, ".a.example,b.example" yields a.example and b.example. A lone "." token
            // becomes an empty string, because this loop has no length check.
            for (String host : hosts) {
                if (host.startsWith(".")) {
                    host = host.substring(1);
                }
                hostList.add(host);
            }
        } catch (JSONException e) {
        }
    }

    @Override // com.bytedance.ttnet.b.a_2
    public void sendAppMonitorEvent(String eventName, String data) {
        if (PatchProxy.proxy(new Object[]{eventName, data}, this, changeQuickRedirect, false, 54220).isSupported) {
            return;
        }
        try {
            AppInfo2.instance.isDebuggable();
        } catch (Throwable e) {
        }
    }

    public static JSONArray getBypassHostList() {
        // Being static, this method passes null in place of this and true where the instance
        // methods pass false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54221);
        if (proxy.isSupported) {
            return (JSONArray) proxy.result;
        }
        // A new empty array is built on every call, so no caller ever shares a list with another.
        return new JSONArray();
    }

    public static JSONArray getBypassPathList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54227);
        if (proxy.isSupported) {
            return (JSONArray) proxy.result;
        }
        return new JSONArray();
    }

    @Override // com.bytedance.ttnet.b.a_2
    public ArrayList<byte[]> getOpaqueData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54218);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Outside debug and capture modes the stored opaque data is supplied instead of the default.
        if (DebugUtils.isDebug() || CaptureSettings.instance.isCaptureEnabled()) {
            return super.getOpaqueData();
        }
        // The same list object is handed to loadKeyStoreAsync and then returned. The key store
        // load is therefore requested before the caller receives the certificates.
        ArrayList certificates = CertificateStore.INSTANCE.getCertificates();
        CertificateStore.INSTANCE.loadKeyStoreAsync(certificates);
        return certificates;
    }

    /**
     * The dispatch config JSON of NetDispatchConfig, read at call time.
     */
    public static String getApiHost() {
        return NetDispatchConfig.getDispatchConfigJson();
    }
}
