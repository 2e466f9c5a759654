/*
 * Fills in the account entry of the settings list: given a SettingItemBase, it sets the entry's
 * itemId, its localized name and a fixed path string as its description. SettingFragment's account
 * group adds the shared INSTANCE, so every page it builds configures this entry through one
 * object.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AccountItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AccountItemConfig INSTANCE = new AccountItemConfig();

    public AccountItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        // Only this config and CacheItemConfig set itemId among the item configs here; when
        // PatchProxy reports the call as supported, none of the three fields is written.
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66551).isSupported) {
            item.itemId = R.id.setting_item_account;
            item.setName(DisplayUtils.getString(R.string.setting_account));
            item.setDescription("//setting/account");
        }
    }
}
