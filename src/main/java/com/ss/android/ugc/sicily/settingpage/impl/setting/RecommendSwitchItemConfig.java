/*
 * Configures the last entry of the about group in SettingFragment: a localized name for the
 * recommendation switch and a fixed in-app webview route as its description.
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
public final class RecommendSwitchItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RecommendSwitchItemConfig INSTANCE = new RecommendSwitchItemConfig();

    public RecommendSwitchItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66563).isSupported) {
            item.setName(DisplayUtils.getString(R.string.setting_recommend_switch));
            // Same route shape as FeedbackItemConfig, one literal whose url parameter holds a page
            // address followed by hide_nav_bar=1, so only the page path differs between the two.
            item.setDescription("sslocal://webview?url=https://web.example/falcon/fe_sicily_react/recommend_switch/index.html?hide_nav_bar=1");
        }
    }
}
