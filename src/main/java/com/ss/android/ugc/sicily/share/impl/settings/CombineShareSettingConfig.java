/*
 * Connects share settings to a combined settings request. It supplies the request path and the key
 * of its sub-response. On success it passes that sub-object to ShareSettingsManager, which stores
 * it and parses it. Creating an instance calls ShareSettingsManager.init, so loading the stored
 * copy in the background starts as soon as the config exists. The factory returns a service found
 * through ServiceLookup when there is one, and otherwise builds one shared instance.
 */
package com.ss.android.ugc.sicily.share.impl.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class CombineShareSettingConfig implements ICombineSubResponseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starting the background load here gives the stored settings a chance to be cached before the
     * network reply for this config arrives.
     */
    public CombineShareSettingConfig() {
        ShareSettingsManager.INSTANCE.init();
    }

    private final void onReceiveSetting(JsonObject settings) {
        // When PatchProxy reports the call as supported, the method returns at once and its body
        // does not run; every guarded method in these files follows this pattern, returning the
        // proxy's result where a value is expected.
        if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 67130).isSupported) {
            return;
        }
        try {
            // If parsing throws, cachedSettings is assigned only after fromJson returns, so the
            // previously cached settings stay in place.
            ShareSettingsManager.INSTANCE.saveSettings(settings);
        } catch (Exception e) {
        }
    }

    public static ICombineSubResponseConfig createICombineSubResponseConfigbyMonsterPlugin(
            boolean checkPlugin) {
        // checkPlugin is passed straight to the lookup, and any non-null service found there takes
        // priority over the locally created instance.
        Object service = ServiceLookup.getService(ICombineSubResponseConfig.class, checkPlugin);
        if (service != null) {
            return (ICombineSubResponseConfig) service;
        }
        // Lazily create the shared instance, double-checked under the interface lock
        if (ServiceLookup.cachedServiceAd == null) {
            synchronized (ICombineSubResponseConfig.class) {
                if (ServiceLookup.cachedServiceAd == null) {
                    ServiceLookup.cachedServiceAd = new CombineShareSettingConfig();
                }
            }
        }
        return (CombineShareSettingConfig) ServiceLookup.cachedServiceAd;
    }

    @Override
    public void onSuccess(JsonObject subResponse, JsonObject response) {
        if (PatchProxy.proxy(new Object[]{subResponse, response}, this, changeQuickRedirect, false, 67129)
                .isSupported) {
            return;
        }
        // Only subResponse is forwarded; the full response argument is never read.
        this.onReceiveSetting(subResponse);
    }

    @Override
    public boolean enableRequest() {
        return true;
    }

    @Override
    public void onError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 67128)
                .isSupported) {
            return;
        }
    }

    @Override
    public String requestApiPath() {
        return "/sicily/v1/share/settings/";
    }

    @Override
    public Map<String, String> requestParam() {
        return null;
    }

    @Override
    public String subResponseKey() {
        // This is the key of this feature's object in the combined response, and the same string
        // is the Keva key for the stored copy.
        return "share_settings";
    }
}
