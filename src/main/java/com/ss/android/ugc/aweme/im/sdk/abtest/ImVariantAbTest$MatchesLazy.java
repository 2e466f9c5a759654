/*
 * Computes whether the int stored for ImVariantAbTest in AbSettingsManager equals
 * ImVariantAbTest's variant. ImVariantAbTest keeps the shared INSTANCE behind a Kotlin lazy, so
 * this check runs at most once.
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
public final class ImVariantAbTest$MatchesLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImVariantAbTest$MatchesLazy INSTANCE = new ImVariantAbTest$MatchesLazy();

    public ImVariantAbTest$MatchesLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // A supported patch result replaces the settings comparison.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10374);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // With variant 1, a stored value of 1 yields true, and 0 or 2 yields false.
        if (AbSettingsManager.getInstance().getIntValue(ImVariantAbTest.class) == ImVariantAbTest.INSTANCE.getVariant()) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
