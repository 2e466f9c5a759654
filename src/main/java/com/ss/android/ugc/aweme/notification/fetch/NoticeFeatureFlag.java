/*
 * Reports whether the notice feature is on by asking the shared AbTestClient instance. When a
 * PatchProxy result is supported, it takes the place of that lookup.
 */
package com.ss.android.ugc.aweme.notification.fetch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;

@Metadata
public final class NoticeFeatureFlag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeFeatureFlag INSTANCE = new NoticeFeatureFlag();

    public static final boolean isFeatureEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34964);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The lookup passes NoticeFeatureFlag.class itself as the key, not a string.
        return AbTestClient.getInstance().isEnabled(NoticeFeatureFlag.class);
    }
}
