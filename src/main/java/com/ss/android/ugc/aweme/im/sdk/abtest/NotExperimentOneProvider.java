/*
 * Supplies the isNotExperimentOne value of PanelGate, which is true whenever AbTestManager's
 * integer for the PanelGate class key differs from 1. invoke boxes the result of invoke_2 so the
 * Lazy in PanelGate computes it only once.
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
public final class NotExperimentOneProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NotExperimentOneProvider INSTANCE = new NotExperimentOneProvider();

    public NotExperimentOneProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10466);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: 1 gives false, while 0, 2 or -1 give true, so this is not simply the negation
        // of isExperimentZero.
        if (AbTestManager.getInstance().getIntValue(PanelGate.class) != 1) {
            b = true;
        }
        return b;
    }
}
