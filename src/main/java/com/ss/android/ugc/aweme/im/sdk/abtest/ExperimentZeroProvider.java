/*
 * Supplies the isExperimentZero value of PanelGate, which is true only when AbTestManager's
 * integer for the PanelGate class key is 0. invoke boxes the result of invoke_2 for the Lazy in
 * PanelGate, which calls it once.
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
public final class ExperimentZeroProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ExperimentZeroProvider INSTANCE = new ExperimentZeroProvider();

    public ExperimentZeroProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10467);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Shares the PanelGate key with NotExperimentOneProvider: value 0 makes both gates true,
        // value 1 makes both false, and value 2 gives false here but true there.
        if (AbTestManager.getInstance().getIntValue(PanelGate.class) == 0) {
            b = true;
        }
        return b;
    }
}
