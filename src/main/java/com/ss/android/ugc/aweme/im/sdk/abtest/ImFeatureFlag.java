/*
 * Exposes a feature flag that is read once from the A/B settings store and then cached for as long
 * as the class is loaded. isEnabled first asks PatchProxy, and when the result reports
 * isSupported, that result is returned. Otherwise the Lazy built in the static block runs
 * ImFeatureFlagLoader on first access and reuses the same Boolean afterward. The loader also
 * consults PatchProxy before it reads an integer setting keyed by this class.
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
public final class ImFeatureFlag extends Object {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImFeatureFlag instance = new ImFeatureFlag();

    public static final Lazy lazyFlag;


    @Metadata
    public static final class ImFeatureFlagLoader extends Lambda implements Function0 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final ImFeatureFlagLoader INSTANCE = new ImFeatureFlagLoader();

        public ImFeatureFlagLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return loadEnabled();
        }

        public final boolean loadEnabled() {
            boolean enabled;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10897);
            if(result.isSupported) {
                enabled = ((Boolean)result.result).booleanValue();
            } else if(AbSettingsManager.getInstance().getIntValue(ImFeatureFlag.class) == 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            return enabled;
        }
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10898);
        // After the first Lazy evaluation the setting is never reread, so later settings changes
        // are not seen. LazyKt.lazy's default synchronized mode runs the loader at most once, even
        // under concurrent first calls.
        return ((Boolean)(result.isSupported ? result.result : lazyFlag.getValue()));

    }


    static {
        lazyFlag = LazyKt.lazy(ImFeatureFlagLoader.INSTANCE);
    }

}
