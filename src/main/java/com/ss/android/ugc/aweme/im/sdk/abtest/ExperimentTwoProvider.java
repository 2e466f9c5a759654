/*
 * Computes the second flag of ExperimentGate by reading AbTestManager's integer for the
 * ExperimentGate class key and returning true only when it equals 2. invoke boxes the boolean from
 * invoke_2, and a supported PatchProxy result takes the place of the lookup entirely.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ExperimentTwoProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ExperimentTwoProvider INSTANCE = new ExperimentTwoProvider();

    public ExperimentTwoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10448);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: 2 gives true, while 0, 1 or 3 give false, so values above 2 do not count as
        // enabled.
        if (AbTestManager.getInstance().getIntValue(ExperimentGate.class) == 2) {
            b = true;
        }
        return b;
    }
}
