/*
 * Copies the current safe_mode_settings value from SettingsManager into the safe-mode repository
 * as Gson JSON under setting_model, unless SafeModeStore says to skip the sync. When the value is
 * null, as the null default from SafeModeSettingsHolder would be, nothing is written and any
 * earlier JSON stays.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import kotlin.Metadata;

@Metadata
public final class SafeModeSettingsSync {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final void syncSettingsToCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65688).isSupported) {
            return;
        }
        if (SafeModeStore.INSTANCE.shouldSkipSettingsSync()) return;

        Object settingsModel = SettingsManager.getInstance().getValueOrDefault("safe_mode_settings", SafeModeSettings.class, SafeModeSettingsHolder.settings);

        if (settingsModel != null) {
            SafeModeStore.INSTANCE.getRepo().storeString("setting_model", JsonUtils.INSTANCE.getGson().toJson(settingsModel, SafeModeSettings.class));
        }

    }
}
