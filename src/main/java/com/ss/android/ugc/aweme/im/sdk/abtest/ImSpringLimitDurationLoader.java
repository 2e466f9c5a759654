/*
 * Computes the expiry that ImSpringLimitConfigHolder.getExpireMillis caches. invoke boxes
 * getDurationMillis, which reads timeExpired from the holder's shared config and scales it to
 * milliseconds.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSpringLimitDurationLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringLimitDurationLoader INSTANCE = new ImSpringLimitDurationLoader();

    public ImSpringLimitDurationLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Long.valueOf(getDurationMillis());
    }

    /**
     * Example: a timeExpired of 60 gives 60000. The long literal keeps the product in long
     * arithmetic, so large values do not wrap as int multiplication would. A direct call skips
     * durationLazy but still reuses the cached config.
     */
    public final long getDurationMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10621);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // the configured expiry is in seconds
        return ImSpringLimitConfigHolder.access$getConfig$p(ImSpringLimitConfigHolder.instance).timeExpired * 1000L;
    }
}
