/*
 * Pairs the profile_punish_banner_item layout with a PunishBannerSection presenter. As a
 * LayoutItem it only names its layout through getLayoutRes instead of inflating a view itself.
 */
package com.ss.android.ugc.core.profile.section;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.core.profile.ui.PunishBannerSection;
import com.ss.android.ugc.sicily.base.LayoutItem;

import kotlin.Metadata;

@Metadata
public final class PunishBannerItem extends LayoutItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int layoutId = R.layout.profile_punish_banner_item;

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public ViewPresenter createPresenter() {
        // Builds a new presenter on each call unless PatchProxy reports the call as supported and
        // supplies its own result.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43006);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new PunishBannerSection();
    }

    /**
     * The int is passed unchanged to LayoutItem.
     */
    public PunishBannerItem(int i) {
        super(i);
    }
}
