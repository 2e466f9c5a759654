/*
 * Restores the last stored share settings from the Keva repo "share" and installs them in
 * ShareSettingsManager if nothing is cached yet. It implements Callable so that
 * ShareSettingsManager can run it through Task.callInBackground. call only runs load.
 */
package com.ss.android.ugc.sicily.share.impl.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.Metadata;

@Metadata
public final class SettingsLoader<V> implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingsLoader INSTANCE = new SettingsLoader();

    @Override
    public Object call() {
        this.load();
        // Kotlin's Unit is the task's value, so whoever runs the task gets no settings from it.
        return Unit.INSTANCE;
    }

    public final void load() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67131).isSupported) {
            try {
                // Before anything has been stored, the default is what reaches fromJson. Any
                // exception from reading or parsing is caught below and only printed, and the
                // cache is left as it was.
                String stored = Keva.getRepo("share")
                        .getString("share_settings", "");
                SicilyShareApiClient.ShareSettingsResponse settings =
                        (SicilyShareApiClient.ShareSettingsResponse) JsonUtils.INSTANCE
                        .fromJson(stored, (Type) SicilyShareApiClient.ShareSettingsResponse.class);
                // Settings already received from the network take precedence over the stored copy
                if (ShareSettingsManager.getCachedSettings(ShareSettingsManager.INSTANCE)
                        == null) {
                    ShareSettingsManager.setCachedSettings(ShareSettingsManager.INSTANCE, settings);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
