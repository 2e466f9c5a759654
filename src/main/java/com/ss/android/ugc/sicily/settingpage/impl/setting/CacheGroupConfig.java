/*
 * Configures the cache group of the settings page: it titles the SettingGroup it receives and adds
 * one item, configured by CacheItemConfig. SettingFragment passes INSTANCE straight to addSection,
 * between the account group and the about group.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingGroup;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CacheGroupConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CacheGroupConfig INSTANCE = new CacheGroupConfig();

    public CacheGroupConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingGroup) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingGroup group) {
        if (!PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 66555).isSupported) {
            group.setTitle(DisplayUtils.getString(R.string.setting_group_cache));
            // The group gets exactly this one item, and addItem receives the configuring lambda
            // itself rather than a built item.
            group.addItem(CacheItemConfig.INSTANCE);
        }
    }
}
