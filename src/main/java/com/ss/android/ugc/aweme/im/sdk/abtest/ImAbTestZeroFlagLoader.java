/*
 * Computes the value cached by ImAbTestZeroFlag.lazyFlag: true exactly when AbTestClient returns 0
 * for the ImAbTestZeroFlag class, which invoke boxes for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImAbTestZeroFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestZeroFlagLoader INSTANCE = new ImAbTestZeroFlagLoader();

    public final boolean loadFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10611);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Zero means enabled here: a stored 0 gives true, while 1 or any other value gives false.
        // This loader reads AbTestClient, whereas the bool and int loaders read AbSettingsManager.
        if (AbTestClient.getInstance().getIntValue(ImAbTestZeroFlag.class) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(loadFlag());
    }

    public ImAbTestZeroFlagLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}
