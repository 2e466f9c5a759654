/*
 * Maps a SharePlatform to an Android package name string through the shared INSTANCE.
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SharePackages {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SharePackages INSTANCE = new SharePackages();

    public final String getPackageName(SharePlatform sharePlatform) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePlatform}, this, changeQuickRedirect, false, 66732);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // WEIXIN and WEIXIN_MOMENT share one package, while LINK and COMMAND fall to default and
        // get an empty string. A null platform throws NullPointerException at the switch.
        switch (sharePlatform) {
            case WEIBO:
                return "com.sina.weibo";
            case QQ:
                return "com.tencent.mobileqq";
            case WEIXIN_MOMENT:
            case WEIXIN:
                return "com.tencent.mm";
            default:
                return "";
        }
    }
}
