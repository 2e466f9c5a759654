/*
 * Supplies IntFlagConfig's Lazy with the integer that the A/B settings manager stores under
 * IntFlagConfig, boxed as an Integer because invoke returns Object.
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
public final class IntValueLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IntValueLoader INSTANCE = new IntValueLoader();

    public IntValueLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public final int loadValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10223);
        // There is no try/catch here, so an exception from the settings manager reaches whoever
        // first reads the Lazy.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : AbSettingsManager.getInstance().getIntValue(IntFlagConfig.class);
    }
}
