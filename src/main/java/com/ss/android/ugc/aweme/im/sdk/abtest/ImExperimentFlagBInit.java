/*
 * Supplies the one-time value for ImExperimentFlagB.lazyToggle. invoke boxes the boolean from
 * load, which reads the int experiment value keyed by ImExperimentFlagB.class. INSTANCE is passed
 * to LazyKt.lazy, so this read normally happens only on the first isEnabled call.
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
public final class ImExperimentFlagBInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImExperimentFlagBInit INSTANCE;

    static {
        ImExperimentFlagBInit singleton = new ImExperimentFlagBInit();
        INSTANCE = singleton;
    }

    public ImExperimentFlagBInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final boolean load() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10933);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only exactly 1 counts as on; 0, 2 or negative values all give false.
        return ExperimentManager.getInstance().getIntValue(ImExperimentFlagB.class) == 1;
    }

}
