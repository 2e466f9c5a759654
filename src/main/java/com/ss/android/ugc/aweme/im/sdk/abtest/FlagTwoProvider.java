/*
 * Derives the second flag of FeatureFlags by testing bit value 2 of the same AbTestManager integer
 * that FlagOneProvider reads, so both flags can be on together; invoke boxes the result of
 * invoke_2 for caching.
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
public final class FlagTwoProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagTwoProvider INSTANCE = new FlagTwoProvider();

    public FlagTwoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10442);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Second bit of the experiment value
        if ((AbTestManager.getInstance().getIntValue(FeatureFlags.class) & 2) > 0) {
            // Example: value 2 or 3 sets this flag, while 1 or 0 leave it false; higher bits, such
            // as value 4 alone, are ignored.
            b = true;
        }
        return b;
    }
}
