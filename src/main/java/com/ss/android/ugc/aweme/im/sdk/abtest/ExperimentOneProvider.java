/*
 * Computes the ExperimentOneGate flag, which is true only when AbTestClient returns exactly 1 for
 * the ExperimentOneGate class key, and false for every other value. invoke boxes the result of
 * invoke_2 so the Lazy in ExperimentOneGate can cache it.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ExperimentOneProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ExperimentOneProvider INSTANCE = new ExperimentOneProvider();

    public ExperimentOneProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10451);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: value 1 gives true, while 0, 2 or -1 give false. This provider reads
        // AbTestClient, where the other providers read AbTestManager.
        if (AbTestClient.getInstance().getIntValue(ExperimentOneGate.class) == 1) {
            b = true;
        }
        return b;
    }
}
