package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BannerStyle {
    /**
     * NONE uses 0, which Android never assigns as a resource id.
     */
    PUSH(2131493634),
    NONE(0);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int layoutId;

    public final int getBannerStyleLayoutId() {
        return this.layoutId;
    }

    private BannerStyle(int i) {
        this.layoutId = i;
    }
}
