/*
 * Computes whether the int stored for ImGroupAbTest in AbSettingsManager equals ImGroupAbTest's
 * variant. ImGroupAbTest keeps the shared INSTANCE behind a Kotlin lazy, so this comparison runs
 * at most once.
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
public final class ImGroupAbTest$MatchesLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImGroupAbTest$MatchesLazy INSTANCE = new ImGroupAbTest$MatchesLazy();

    public ImGroupAbTest$MatchesLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // A supported patch result replaces the comparison entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10388);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // With variant 1, a stored value of 1 gives true, and a stored value of 0 or 2 gives
        // false.
        if (AbSettingsManager.getInstance().getIntValue(ImGroupAbTest.class) == ImGroupAbTest.INSTANCE.getVariant()) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
