/*
 * Caches whether d_2.a().b(ImTypeExperiment.class) equals the static type. Only the value of type
 * at the first isTypeMatched call counts, since TypeMatchProvider compares once and every later
 * call reuses that result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImTypeExperiment {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImTypeExperiment instance = new ImTypeExperiment();
    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static int type = 1;
    public static final Lazy typeMatchLazy = LazyKt.lazy(TypeMatchProvider.INSTANCE);

    /**
     * The argument is ignored, and the static field is returned.
     */
    public static final int getType(ImTypeExperiment experiment) {
        return type;
    }

    public static final boolean isTypeMatched() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10303);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) typeMatchLazy.getValue()).booleanValue();
    }
}
