/*
 * Lists the chat banner kinds, and each kind carries a mutable visibility flag. Enum constants are
 * single shared instances, so every holder of a constant sees the same flag.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BannerType {
    RISK_BANNER,
    FOLLOW_BANNER,
    CALL_BANNER,
    PUSH_GUIDE_BANNER;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean visibility;

    public final boolean getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(boolean visible) {
        this.visibility = visible;
    }
}
