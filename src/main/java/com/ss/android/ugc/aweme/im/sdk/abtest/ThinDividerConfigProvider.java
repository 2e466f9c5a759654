/*
 * Reads the thin-divider flag as an integer setting from AbSettingsManager, keyed by the
 * ThinDividerConfig class. invoke boxes the flag for ThinDividerConfig's lazy value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ThinDividerConfigProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThinDividerConfigProvider INSTANCE = new ThinDividerConfigProvider();

    @Override
    public Object invoke() {
        return loadFlag();
    }

    public final int loadFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10687);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The setting is read on every direct call, and only ThinDividerConfig's Lazy caches it.
        return AbSettingsManager.getInstance().getIntValue(ThinDividerConfig.class);
    }

    public ThinDividerConfigProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
