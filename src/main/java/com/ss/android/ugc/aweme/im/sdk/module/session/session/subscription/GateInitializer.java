/*
 * Zero-argument Kotlin function that reads the experiment flag from AbSettingsManager, keyed by
 * the SubscriptionGate class. SubscriptionGate passes INSTANCE to LazyKt.lazy, so the setting is
 * read on first use and then cached there.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GateInitializer
extends Lambda
implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GateInitializer INSTANCE = new GateInitializer();

    public GateInitializer() {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return isExperimentEnabled();
    }

    public final boolean isExperimentEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22913);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return AbSettingsManager.getInstance().getBoolean(SubscriptionGate.class);
    }
}
