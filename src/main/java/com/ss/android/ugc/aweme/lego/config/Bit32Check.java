/*
 * Zero-argument function that reports whether bit 32 is set in the commit-option mask.
 * FeatureFlags wraps INSTANCE in the lazy bit32Flag, which caches the answer after its first use.
 */
package com.ss.android.ugc.aweme.lego.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class Bit32Check extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Bit32Check INSTANCE = new Bit32Check();

    public Bit32Check() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32062);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The AND yields either 0 or 32. With the default mask 6, 6 & 32 is 0, so this flag is off
        // unless a stored value sets that bit.
        return (FeatureFlags.access$loadCommitOpt(FeatureFlags.instance) & 32) > 0;
    }
}
