/*
 * Holds the settings and state for one banner: its view, current data, countdown length, auto-hide
 * flag and text. A window reads these after bind. Each of the three accessors first hands the call
 * to PatchProxy.proxy and touches the field only when the returned result is not supported.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BannerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BannerData data;
    public BannerView bannerView;
    public boolean autoHide = true;
    /**
     * Countdown length in milliseconds; with 5000 the banner is dismissed five seconds after the
     * most recent show.
     */
    public int duration = 5000;
    public String bannerText = "";
    public boolean enabled = true;

    public final BannerView getBannerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24629);
        if (result.isSupported) {
            return (BannerView) result.result;
        }
        return this.bannerView;
    }

    public final void setBannerView(BannerView bannerView2) {
        if (!PatchProxy.proxy(new Object[]{bannerView2}, this, changeQuickRedirect, false, 24630).isSupported) {
            this.bannerView = bannerView2;
        }
    }

    public final void setBannerText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24628).isSupported) {
            this.bannerText = str;
        }
    }
}
