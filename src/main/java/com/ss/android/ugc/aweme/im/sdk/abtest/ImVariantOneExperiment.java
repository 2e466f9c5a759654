/*
 * Reports whether the experiment value stored in AbSettingsManager under this class equals 1, and
 * caches the answer after the first query. isVariantOne reads variantOneLazy, whose first
 * evaluation runs ImVariantOneFetcher to do the lookup. Later calls return the stored Boolean even
 * if the settings change. ImVariantOneCheck repeats the lookup on every call, while this class
 * keeps the first answer.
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
public final class ImVariantOneExperiment {
    public static final ImVariantOneExperiment instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy variantOneLazy;

    @Metadata
    public static final class ImVariantOneFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImVariantOneFetcher INSTANCE = new ImVariantOneFetcher();

        public ImVariantOneFetcher() {
            super(0);
        }

        public final boolean fetchIsVariantOne() {
            boolean result = false;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10675);
            if (proxy.isSupported) {
                return ((Boolean)proxy.result).booleanValue();
            } else {
                // Only exactly 1 yields true; 0, 2 or any other value yields false.
                if (AbSettingsManager.getInstance().getIntValue(ImVariantOneExperiment.class) == 1) {
                    result = true;
                }

                return result;
            }
        }

        @Override
        public Object invoke() {
            return fetchIsVariantOne();
        }
    }

    static {
        instance = new ImVariantOneExperiment();
        variantOneLazy = LazyKt.lazy(ImVariantOneFetcher.INSTANCE);
    }

    /**
     * The cast to Boolean matches the boxed value that ImVariantOneFetcher.invoke returns.
     */
    public final boolean isVariantOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10676);
        return !proxy.isSupported ? ((Boolean)variantOneLazy.getValue()).booleanValue() :
                ((Boolean)proxy.result).booleanValue();
    }
}
