/*
 * Reports whether the Zlink clip feature is on by reading the "zlink_clip_open" boolean from
 * SettingsManager.
 */
package com.ss.android.ugc.sicily.schema.zink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.annotation.DefaultGroup;

import kotlin.Metadata;

@Metadata
public final class ZlinkClipConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ZlinkClipConfig INSTANCE = new ZlinkClipConfig();
    @DefaultGroup(isDefault = true)
    public static final boolean zlinkClipEnabled = true;

    public final boolean isZlinkClipOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65791);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Falls back to true both when the setting is absent and when reading it throws (the stack
        // trace is printed), so only an explicit false turns the feature off.
        try {
            return SettingsManager.getInstance().getBoolean("zlink_clip_open", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
