/*
 * Holds the auto-sync share texts as two objects: a built-in default and a lazily resolved config
 * that prefers the experiment value. getConfig returns the resolved config, and getConfigField
 * returns the default.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class ShareConfigManager {
    public static ChangeQuickRedirect patchRedirect;
    public static final ShareConfigManager instance = new ShareConfigManager();
    @DefaultValue
    public static final AutoSyncTexts config = new AutoSyncTexts();
    /**
     * NONE mode takes no lock, so first calls to getConfig should come from a single thread;
     * otherwise the factory may run more than once.
     */
    public static final Lazy configLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ShareConfigManager$ShareConfigFactory.INSTANCE);

    public final AutoSyncTexts getConfigField() {
        return config;
    }

    public final AutoSyncTexts getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18392);
        return (AutoSyncTexts) (result.isSupported ? result.result : configLazy.getValue());
    }
}
