/*
 * Supplies the integer mode for ImSpringModeChecker. The checker's Lazy calls invoke, which boxes
 * getCheckerMode. getCheckerMode returns a PatchProxy result when one is supported, and otherwise
 * the value ExperimentManager keeps under ImSpringModeChecker.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSpringCheckerModeLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringCheckerModeLoader INSTANCE = new ImSpringCheckerModeLoader();

    public ImSpringCheckerModeLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getCheckerMode());
    }

    /**
     * A direct call bypasses the checker's cache and queries ExperimentManager each time, so it
     * can differ from the cached mode.
     */
    public final int getCheckerMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10651);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ExperimentManager.getInstance().getIntValue(ImSpringModeChecker.class);
    }
}
