/*
 * Computes the lazily cached flag for ImExperimentCounter. invoke hands off to load, which asks
 * ExperimentManager for the int value keyed by ImExperimentCounter.class and compares it with
 * ImExperimentCounter.instance.getCount(). INSTANCE is the object given to LazyKt.lazy, so after
 * its first successful call the result is kept.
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
public final class ImExperimentCounterInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImExperimentCounterInit INSTANCE;

    static {
        ImExperimentCounterInit singleton = new ImExperimentCounterInit();
        INSTANCE = singleton;
    }

    public ImExperimentCounterInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final boolean load() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10935);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With count at 1, an experiment value of 1 gives true, and 0 or 2 give false.
        return ExperimentManager.getInstance().getIntValue(ImExperimentCounter.class) == ImExperimentCounter.instance.getCount();
    }

}
