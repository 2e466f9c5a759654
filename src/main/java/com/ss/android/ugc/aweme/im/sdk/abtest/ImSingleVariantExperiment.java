/*
 * Checks whether the experiment value in AbSettingsManager equals a target variant, and computes
 * the answer once at class load. The static initializer sets targetVariant to 1, builds
 * variantLazy around ImSingleVariantFetcher, and immediately calls getVariant. The settings lookup
 * therefore happens during class initialization rather than on the first query. isMatchesVariant
 * then returns the stored comparison.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSingleVariantExperiment {
    public static final ImSingleVariantExperiment instance;
    public static final boolean matchesVariant;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy variantLazy;

    @Group
    public static int targetVariant;

    @Metadata
    public static final class ImSingleVariantFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImSingleVariantFetcher INSTANCE = new ImSingleVariantFetcher();

        public ImSingleVariantFetcher() {
            super(0);
        }

        public final int fetchVariant() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10103);
            return !proxy.isSupported ? AbSettingsManager.getInstance().getIntValue(ImSingleVariantExperiment.class) :
                    ((Integer)proxy.result).intValue();
        }

        @Override
        public Object invoke() {
            return fetchVariant();
        }
    }

    static {
        targetVariant = 1;
        instance = new ImSingleVariantExperiment();
        targetVariant = 1;
        variantLazy = LazyKt.lazy(ImSingleVariantFetcher.INSTANCE);
        // Compares against targetVariant as it stands at this point, so changing targetVariant
        // later leaves matchesVariant unchanged. A fetched value of 1 gives true; 0 or 2 gives
        // false.
        matchesVariant = instance.getVariant() == targetVariant;
    }

    public final boolean isMatchesVariant() {
        return matchesVariant;
    }

    /**
     * Unboxes the value through Number because invoke returns a boxed Integer.
     */
    public final int getVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10104);
        return !proxy.isSupported ? ((Number)variantLazy.getValue()).intValue() :
                ((Integer)proxy.result).intValue();
    }
}
