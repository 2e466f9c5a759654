/*
 * Fixes the WEIXIN share type, icon and built-in name on top of BasePlatformShare; the actual
 * share goes through the ShareAction given at construction. SharePlatformRegistry creates it for a
 * config whose id equals the WEIXIN key name.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SharePlatformConfig;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.action2.ShareAction;

import kotlin.Metadata;

@Metadata
public final class WeixinPlatform extends BasePlatformShare {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.ss.android.ugc.sicily.share.impl.action2.ShareAction
    public com.ss.android.ugc.sicily.share.api.SharePlatform getShareType() {
        return com.ss.android.ugc.sicily.share.api.SharePlatform.WEIXIN;
    }

    @Override // com.ss.android.ugc.sicily.share.impl.platform.SharePlatform
    public int getIconRes() {
        return R.drawable.share_platform_weixin;
    }

    @Override // com.ss.android.ugc.sicily.share.impl.platform.BasePlatformShare
    public String getDefaultName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66936);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Taken from string resources; getName uses it only when the config is null or gives no
        // platform name.
        return DisplayUtils.getString(R.string.share_platform_weixin);
    }

    public WeixinPlatform(ShareAction shareAction, SharePlatformConfig sharePlatformConfig) {
        super(shareAction, sharePlatformConfig);
    }
}
