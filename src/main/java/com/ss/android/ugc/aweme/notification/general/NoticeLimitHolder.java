/*
 * Holds one notice limit, 6 by default, that is read once and then cached. getLimit reads
 * lazyLimit, whose initializer NoticeLimitInitializer reaches defaultLimit through
 * accessLimitValue and getLimitValue. Since the value is computed on the first getLimit call, a
 * later change to defaultLimit is not seen.
 */
package com.ss.android.ugc.aweme.notification.general;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoticeLimitHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static final NoticeLimitHolder INSTANCE;

    /**
     * Marked as the default experiment group value; the static block sets it to 6 before lazyLimit
     * is created.
     */
    @ExperimentGroup(isDefault = true)
    public static int defaultLimit;

    /**
     * Kotlin's lazy computes the value at most once and by default synchronizes that first
     * computation.
     */
    public static final Lazy<Integer> lazyLimit;

    public static final class NoticeLimitInitializer extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final NoticeLimitInitializer INSTANCE = new NoticeLimitInitializer();

        public NoticeLimitInitializer() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return computeLimit();
        }

        /**
         * Runs only on the first lazy access; a supported PatchProxy result replaces the read of
         * defaultLimit.
         */
        public final int computeLimit() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34295);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return NoticeLimitHolder.accessLimitValue(NoticeLimitHolder.INSTANCE);
        }
    }

    private final int getLimitValue() {
        return defaultLimit;
    }

    /**
     * Static bridge that lets the initializer class call the private getLimitValue.
     */
    public static final int accessLimitValue(NoticeLimitHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 34297);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return holder.getLimitValue();
    }

    public final int getLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34296);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) lazyLimit.getValue()).intValue();
    }

    static {
        defaultLimit = 6;
        INSTANCE = new NoticeLimitHolder();
        defaultLimit = 6;
        lazyLimit = LazyKt.lazy(NoticeLimitInitializer.INSTANCE);
    }
}
