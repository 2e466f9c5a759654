/*
 * No-argument factory behind ShareConfigManager's lazy config. It asks the A/B test client for the
 * experiment value keyed by ShareConfigManager's class, and returns the built-in AutoSyncTexts
 * default when that value is null.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShareConfigManager$ShareConfigFactory extends Lambda<AutoSyncTexts> implements Function0<AutoSyncTexts> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareConfigManager$ShareConfigFactory INSTANCE = new ShareConfigManager$ShareConfigFactory();

    public ShareConfigManager$ShareConfigFactory() {
        super(0);
    }

    @Override
    public final AutoSyncTexts invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18391);
        if (result.isSupported) {
            return (AutoSyncTexts) result.result;
        }
        // The cast assumes the experiment value is an AutoSyncTexts; a value of any other type
        // would throw ClassCastException here.
        AutoSyncTexts autoSyncTexts = (AutoSyncTexts) AbTestClient.getInstance().getExperimentValue(ShareConfigManager.class);
        // Falls back to the built-in texts when no experiment value is available.
        return autoSyncTexts == null ? ShareConfigManager.instance.getConfigField() : autoSyncTexts;
    }
}
