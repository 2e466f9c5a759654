/*
 * Configures the community-rules entry of the about group in SettingFragment: the item gets a
 * localized name and, as its description, a fixed web address whose query carries a title
 * parameter.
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
public final class CommunityRulesItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CommunityRulesItemConfig INSTANCE = new CommunityRulesItemConfig();

    public CommunityRulesItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66557).isSupported) {
            item.setName(DisplayUtils.getString(R.string.setting_community_rules));
            // The address is a constant, so pointing the entry at another page means editing this
            // literal; the title parameter is written with Unicode escapes and handed to
            // setDescription unchanged.
            item.setDescription("https://cdn.example/obj/ies-hotsoon-draft/sicily/3b0e7c92-2dc6-4977-8cf3-85a80d018dde.html?title=\u53ef\u9882\u793e\u533a\u81ea\u5f8b\u516c\u7ea6");
        }
    }
}
