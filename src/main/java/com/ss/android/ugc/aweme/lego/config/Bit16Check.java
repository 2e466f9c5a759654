/*
 * Zero-argument function that reports whether bit 16 is set in the commit-option mask.
 * FeatureFlags wraps INSTANCE in the lazy bit16Flag, which caches the answer after its first use.
 */
package com.ss.android.ugc.aweme.lego.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class Bit16Check extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Bit16Check INSTANCE = new Bit16Check();

    public Bit16Check() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32059);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The mask comes through FeatureFlags, which caches the stored integer. With the default
        // mask 6, this yields false, since 6 & 16 is 0.
        return (FeatureFlags.access$loadCommitOpt(FeatureFlags.instance) & 16) > 0;
    }
}
