/*
 * Derives two flags from one integer experiment value stored in AbSettingsManager under this
 * class. isEnabled and isVariantTwo each read their own Lazy. ImVariantEnabledFetcher fills the
 * first on first use and tests for a value other than 0; ImVariantTwoFetcher fills the second and
 * tests for a value equal to 2. Because the two Lazies are evaluated separately, each does its own
 * lookup and then stays fixed. A value of 2 makes both flags true, 1 makes only isEnabled true,
 * and 0 makes both false.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImMultiVariantExperiment {
    public static final Lazy enabledLazy;
    public static final ImMultiVariantExperiment instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy variantTwoLazy;

    @Metadata
    public static final class ImVariantEnabledFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImVariantEnabledFetcher INSTANCE = new ImVariantEnabledFetcher();

        public ImVariantEnabledFetcher() {
            super(0);
        }

        public final boolean fetchEnabled() {
            boolean result = false;
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[0], this, changeQuickRedirect, false, 10672);
            if (proxy.isSupported) {
                return ((Boolean)proxy.result).booleanValue();
            } else {
                // Any nonzero value counts as enabled, including negative ones such as -1.
                if (AbSettingsManager.getInstance().getIntValue(ImMultiVariantExperiment.class) != 0) {
                    result = true;
                }

                return result;
            }
        }

        @Override
        public Object invoke() {
            return fetchEnabled();
        }
    }

    static {
        instance = new ImMultiVariantExperiment();
        enabledLazy = LazyKt.lazy(ImVariantEnabledFetcher.INSTANCE);
        // ImVariantTwoFetcher is declared further down but is a static nested class, so its
        // INSTANCE is initialized when first touched here.
        variantTwoLazy = LazyKt.lazy(ImVariantTwoFetcher.INSTANCE);
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10673);
        return !proxy.isSupported ? ((Boolean)enabledLazy.getValue()).booleanValue() :
                ((Boolean)proxy.result).booleanValue();
    }

    /**
     * Returns the cached answer; the first call may trigger the settings lookup through
     * ImVariantTwoFetcher.
     */
    public final boolean isVariantTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10674);
        return !proxy.isSupported ? ((Boolean)variantTwoLazy.getValue()).booleanValue() :
                ((Boolean)proxy.result).booleanValue();
    }

    @Metadata
    public static final class ImVariantTwoFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImVariantTwoFetcher INSTANCE = new ImVariantTwoFetcher();

        public ImVariantTwoFetcher() {
            super(0);
        }

        public final boolean fetchVariantTwo() {
            boolean result = false;
            PatchProxyResult proxy = PatchProxy
                    .proxy(new Object[0], this, changeQuickRedirect, false, 10671);
            if (proxy.isSupported) {
                return ((Boolean)proxy.result).booleanValue();
            } else {
                // Only exactly 2 matches; a value of 3 is enabled but is not variant two.
                if (AbSettingsManager.getInstance().getIntValue(ImMultiVariantExperiment.class) == 2) {
                    result = true;
                }

                return result;
            }
        }

        @Override
        public Object invoke() {
            return fetchVariantTwo();
        }
    }
}
