/*
 * Loads the mode that ImSpringModeHelper caches. invoke boxes getSpringMode, which returns a
 * PatchProxy result when one is supported, and otherwise the int that ExperimentManager holds
 * under ImSpringModeHelper.class.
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
public final class ImSpringModeLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringModeLoader INSTANCE = new ImSpringModeLoader();

    public ImSpringModeLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getSpringMode());
    }

    /**
     * A direct call queries ExperimentManager each time and bypasses the helper's cache.
     */
    public final int getSpringMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10647);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ExperimentManager.getInstance().getIntValue(ImSpringModeHelper.class);
    }
}
