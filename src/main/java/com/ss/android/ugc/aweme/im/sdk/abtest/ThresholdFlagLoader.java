/*
 * Computes ThresholdConfig's flag for its Lazy by comparing the integer setting stored under
 * ThresholdConfig with ThresholdConfig's threshold.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ThresholdFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThresholdFlagLoader INSTANCE = new ThresholdFlagLoader();

    public ThresholdFlagLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(loadEnabled());
    }

    public final boolean loadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10216);
        // This is an equality test, not a minimum: with threshold 1, a setting of 2 gives false,
        // just as 0 does.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ThresholdConfig.class) == ThresholdConfig.INSTANCE.getThreshold();
    }
}
