/*
 * Turns one experiment value into an on/off switch for failed-message notification. The value is
 * fetched from ExperimentManager, keyed by the FeatureSwitch class, the first time getThreshold
 * runs. The Kotlin lazy then caches it for the rest of the process, so later changes to the
 * experiment value are not seen. isEnabled is true for any nonzero value, so 1 and -1 both enable
 * and only 0 disables.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureSwitch {
    public static final FeatureSwitch instance = new FeatureSwitch();
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls read the experiment only
     * once.
     */
    public static final Lazy<Integer> thresholdLazy = LazyKt.lazy(FeatureSwitchThresholdReader.INSTANCE);

    private final int getThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14415);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return thresholdLazy.getValue().intValue();
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14416);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (getThreshold() != 0) {
            return true;
        }
        return false;
    }

    @Metadata
    public static final class FeatureSwitchThresholdReader extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FeatureSwitchThresholdReader INSTANCE = new FeatureSwitchThresholdReader();

        public FeatureSwitchThresholdReader() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return readThreshold();
        }

        public final int readThreshold() {
            // As in every method here, a supported PatchProxy result replaces the body, here the
            // experiment lookup.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14414);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return ExperimentManager.getInstance().getIntValue(FeatureSwitch.class);
        }
    }
}
