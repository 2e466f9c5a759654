/*
 * Maps each banner style to a layout resource; NONE carries 0, which Android never assigns as a
 * valid resource id.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public enum BannerStyle {
    PUSH(R.layout.view_push_banner_root),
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
