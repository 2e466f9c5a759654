/*
 * Reads a long experiment value from AbTestClient keyed by the ImDurationSetting class, with no
 * caching, so each getDuration call queries the client again unless PatchProxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;

@Metadata
public final class ImDurationSetting {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImDurationSetting instance = new ImDurationSetting();
    
    public final long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10430);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // 172800 is returned only when the client call throws; a successful read of any value,
        // including 0, replaces it.
        long duration = 172800L;
        try {
            duration = AbTestClient.getInstance().getLongValue(ImDurationSetting.class);
        } catch (Throwable e) {
            // Keep the default duration when the experiment value cannot be read.
        }
        return duration;
    }
}
