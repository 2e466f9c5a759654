/*
 * Configures the permissions entry of the about group: the name comes from a string resource and
 * the description from the app-permission schema in SettingPageConfigHolder's current config.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.abtest.SettingPageConfigHolder;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PermissionItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PermissionItemConfig INSTANCE = new PermissionItemConfig();

    public PermissionItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66560).isSupported) {
            item.setName(DisplayUtils.getString(R.string.setting_permissions));
            // The schema is read each time invoke runs, so the item gets whatever config the
            // holder returns at that moment rather than a value fixed when the class loads.
            item.setDescription(SettingPageConfigHolder.INSTANCE.getConfig().getAppPermissionSchema());
        }
    }
}
