/*
 * Supplies the first value of ImAbTestEnabledFlag.lazyFlag. invoke boxes the int that loadValue
 * reads from AbSettingsManager under the ImAbTestEnabledFlag class key, so the Lazy holds an
 * Integer rather than a Boolean.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImAbTestEnabledFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestEnabledFlagLoader INSTANCE = new ImAbTestEnabledFlagLoader();

    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10607);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // No exception is caught, so a lookup failure propagates to the caller of invoke and
        // leaves the Lazy uninitialized.
        return AbSettingsManager.getInstance().getIntValue(ImAbTestEnabledFlag.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public ImAbTestEnabledFlagLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}
