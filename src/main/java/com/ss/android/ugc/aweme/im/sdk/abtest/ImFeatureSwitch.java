/*
 * Reports a boolean taken from SettingsManager rather than from ExperimentManager. The static
 * isEnabled returns lazyFlag, which ImFeatureSwitchInit fills once and which then stays cached.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImFeatureSwitch {
    public static final ImFeatureSwitch instance;
    @ExperimentValue(isDefault = true)
    public static final boolean abFlag = true;
    public static ChangeQuickRedirect patchRedirect;
    public static final Lazy lazyFlag;

    /**
     * This method is static, unlike the instance isEnabled of the sibling flags. Callers use it on
     * the class, and it passes no receiver to PatchProxy.
     */
    public static boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10903);
        return ((Boolean) (result.isSupported ? result.result : lazyFlag.getValue())).booleanValue();
    }

    static {
        ImFeatureSwitch imFeatureSwitch = new ImFeatureSwitch();
        instance = imFeatureSwitch;
        lazyFlag = LazyKt.lazy(ImFeatureSwitchInit.INSTANCE);
    }
}
