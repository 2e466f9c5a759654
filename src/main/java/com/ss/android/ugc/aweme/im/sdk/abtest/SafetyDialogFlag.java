/*
 * Exposes a flag that shows or hides the safety dialog, read once from the A/B settings store and
 * cached. isEnabled returns the PatchProxy result when it reports isSupported. Otherwise it reads
 * a Lazy that runs SafetyDialogFlagLoader on first access and keeps the Boolean for every later
 * call. The loader checks its own hook before reading a boolean setting keyed by this class.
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
public final class SafetyDialogFlag extends Object {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final SafetyDialogFlag instance = new SafetyDialogFlag();

    public static final Lazy lazyFlag;


    @Metadata
    public static final class SafetyDialogFlagLoader extends Lambda implements Function0 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final SafetyDialogFlagLoader INSTANCE = new SafetyDialogFlagLoader();

        public SafetyDialogFlagLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return loadEnabled();
        }

        public final boolean loadEnabled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10883);
            boolean supported = result.isSupported;
            if (supported) {
                return (Boolean) result.result;
            }
            // Unlike the integer flag in ImFeatureFlag, the stored boolean is returned as is, with
            // no inversion.
            return AbSettingsManager.getInstance().getBooleanValue(SafetyDialogFlag.class);
        }
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10884);
        // The value is fixed after the first evaluation, so a settings change made afterward is
        // not picked up while the class stays loaded.
        return ((Boolean)(result.isSupported ? result.result : lazyFlag.getValue()));

    }


    static {
        lazyFlag = LazyKt.lazy(SafetyDialogFlagLoader.INSTANCE);
    }

}
