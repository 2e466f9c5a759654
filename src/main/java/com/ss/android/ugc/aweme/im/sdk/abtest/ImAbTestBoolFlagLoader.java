/*
 * Supplies the first value of ImAbTestBoolFlag.lazyFlag. As a Kotlin Function0, invoke boxes the
 * boolean that loadFlag reads from AbSettingsManager under the ImAbTestBoolFlag class key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImAbTestBoolFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestBoolFlagLoader INSTANCE = new ImAbTestBoolFlagLoader();

    public final boolean loadFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10609);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // No exception is caught here, so a failure in the settings lookup propagates out of
        // invoke, and Kotlin's Lazy retries the load on the next getValue.
        return AbSettingsManager.getInstance().getBooleanValue(ImAbTestBoolFlag.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(loadFlag());
    }

    public ImAbTestBoolFlagLoader() {
        // Lambda's constructor takes the arity, which is zero for a Function0.
        super(0);
    }
}
