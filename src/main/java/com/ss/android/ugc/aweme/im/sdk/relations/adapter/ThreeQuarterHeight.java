/*
 * Supplies LoadMoreAdapter's lazily computed load-more threshold. invoke returns three quarters of
 * the ImAbTestGate instance value, boxed as an Integer.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestGate;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ThreeQuarterHeight extends Lambda
implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThreeQuarterHeight INSTANCE = new ThreeQuarterHeight();

    public ThreeQuarterHeight() {
        super(0);
    }

    public final int threeQuarterHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26512);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Multiplies before dividing, so 1000 gives 750 and 5 gives 3; a value above a third of
        // Integer.MAX_VALUE would overflow.
        return ImAbTestGate.instance.getValue() * 3 / 4;
    }

    @Override
    public Object invoke() {
        return this.threeQuarterHeight();
    }
}
