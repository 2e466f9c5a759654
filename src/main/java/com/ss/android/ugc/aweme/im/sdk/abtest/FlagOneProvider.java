/*
 * Derives the first flag of FeatureFlags from the low bit of AbTestManager's integer for the
 * FeatureFlags class key; invoke boxes the result of invoke_2 for the Lazy that caches it.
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
public final class FlagOneProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagOneProvider INSTANCE = new FlagOneProvider();

    public FlagOneProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        boolean b = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10443);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // First bit of the experiment value
        if ((AbTestManager.getInstance().getIntValue(FeatureFlags.class) & 1) > 0) {
            // Example: value 3 (binary 11) or 1 sets this flag, while 2 or 0 leave it false; a
            // negative value such as -1 also has this bit set.
            b = true;
        }
        return b;
    }
}
