/*
 * Configures the feedback entry of the about group: the item gets a localized name and, as its
 * description, a fixed in-app webview route with the target page's address nested in its url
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
public final class FeedbackItemConfig extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeedbackItemConfig INSTANCE = new FeedbackItemConfig();

    public FeedbackItemConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SettingItemBase) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SettingItemBase item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 66556).isSupported) {
            item.setName(DisplayUtils.getString(R.string.setting_feedback));
            // The route is one literal: the url parameter holds the page address, and
            // hide_nav_bar=1 follows that address's own question mark.
            item.setDescription("sslocal://webview?url=https://web.example/falcon/fe_sicily_react/sicily_feedback/index.html?hide_nav_bar=1");
        }
    }
}
