/*
 * Success handler for the device-id subscription that starts a combined settings request each time
 * a device id arrives.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.settings;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;
import com.ss.android.ugc.sicily.settings.api.ISettingsService;

import kotlin.Metadata;

@Metadata
public final class SuccessConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Shared instance that CombineSettingsRequestTask passes as its success callback.
     */
    public static final SuccessConsumer INSTANCE = new SuccessConsumer<>();

    @Override
    public void accept(Object deviceId) {
        // The cast requires each emitted value to be a String or null.
        requestSettings((String) deviceId);
    }

    public final void requestSettings(String deviceId) {
        if (!PatchProxy.proxy(new Object[]{deviceId}, this, changeRedirect, false, 50229).isSupported) {
            // The device id only triggers the request; it is not passed on, and the settings
            // service is built anew for each emission.
            ISettingsService.RequestCombineDefaults.requestCombineSettings(SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false), null, 1, null);
        }
    }
}
