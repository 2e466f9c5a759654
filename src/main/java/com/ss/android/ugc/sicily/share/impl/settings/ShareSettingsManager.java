/*
 * Holds the current share settings in one volatile static field. parseAndCache writes that field
 * with parsed network data, and setCachedSettings writes it with the copy that SettingsLoader
 * restores. saveSettings persists the raw JSON to the Keva repo "share" under "share_settings"
 * before parsing it. init schedules SettingsLoader on a background thread. getSettings reads the
 * field and, when nothing is cached, returns a freshly built default holding one platform entry
 * instead of null.
 */
package com.ss.android.ugc.sicily.share.impl.settings;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SharePlatformConfig;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;

import java.lang.reflect.Type;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata
public final class ShareSettingsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a value written by the background loader or the settings callback becomes
     * visible to readers on other threads.
     */
    public static volatile SicilyShareApiClient.ShareSettingsResponse cachedSettings;
    public static final ShareSettingsManager INSTANCE = new ShareSettingsManager();

    private final void scheduleLoad() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67137)
                .isSupported) {
            Task.callInBackground(SettingsLoader.INSTANCE);
        }
    }

    public final SicilyShareApiClient.ShareSettingsResponse getSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                67135);
        if (result.isSupported) {
            return (SicilyShareApiClient.ShareSettingsResponse) result.result;
        }
        // The field is read into a local once, so the null check and the return see the same value
        // even if another thread replaces the field in between.
        SicilyShareApiClient.ShareSettingsResponse settings = cachedSettings;
        if (settings == null) {
            // A new default object is built on every call while nothing is cached, so changes made
            // to it are not kept.
            settings = this.defaultSettings();
        }

        return settings;
    }

    public final void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67133).isSupported) {
            this.scheduleLoad();
        }
    }

    private final SicilyShareApiClient.ShareSettingsResponse defaultSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                67136);
        // The trailing 4 and null follow Kotlin's default-argument constructor convention: bit 4
        // marks the third parameter, so that parameter takes its declared default rather than the
        // null passed here.
        return result.isSupported ? (SicilyShareApiClient.ShareSettingsResponse) result.result
                : new SicilyShareApiClient.ShareSettingsResponse(
                null,
                CollectionsKt.mutableListOf(new SharePlatformConfig()),
                null, 4, null);
    }

    /**
     * Static accessor that ignores its manager argument; SettingsLoader uses it together with
     * setCachedSettings to reach the field.
     */
    public static final SicilyShareApiClient.ShareSettingsResponse getCachedSettings(
            ShareSettingsManager manager) {
        return cachedSettings;
    }

    private final void parseAndCache(JsonObject settings) {
        if (!PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 67134)
                .isSupported) {
            // The JsonObject is converted back to text so the shared JsonUtils parser can map it
            // onto ShareSettingsResponse.
            cachedSettings = (SicilyShareApiClient.ShareSettingsResponse) JsonUtils.INSTANCE
                    .fromJson(settings.toString(), (Type) SicilyShareApiClient.ShareSettingsResponse.class);
        }
    }

    public final void saveSettings(JsonObject settings) {
        if (!PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 67132)
                .isSupported) {
            Keva repo = Keva.getRepo("share");
            // The raw JSON is persisted before it is parsed, so on a later start SettingsLoader
            // can rebuild the settings before any network reply arrives.
            repo.storeString("share_settings", settings.toString());
            this.parseAndCache(settings);
        }
    }

    public static final void setCachedSettings(ShareSettingsManager manager,
                                               SicilyShareApiClient.ShareSettingsResponse settings) {
        cachedSettings = settings;
    }
}
