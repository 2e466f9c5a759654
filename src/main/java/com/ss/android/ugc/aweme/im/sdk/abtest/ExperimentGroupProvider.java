/*
 * Computes the integer group that ExperimentGroup caches. invoke boxes the result of invoke_2,
 * which returns a PatchProxy replacement when one is supported and otherwise reads AbTestManager's
 * integer value for the ExperimentGroup class key.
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
public final class ExperimentGroupProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ExperimentGroupProvider INSTANCE = new ExperimentGroupProvider();

    public ExperimentGroupProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final int invoke_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10470);
        // There is no catch here, so an exception from AbTestManager reaches the caller of
        // getGroup, and the Lazy tries again on the next read.
        return (Integer) (result.isSupported ? result.result : AbTestManager.getInstance().getIntValue(ExperimentGroup.class));
    }
}
