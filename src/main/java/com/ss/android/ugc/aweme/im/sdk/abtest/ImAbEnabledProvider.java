/*
 * Computes the ImAbEnabledGate flag by reading AbTestManager's boolean value for the
 * ImAbEnabledGate class key directly, with no integer comparison. invoke boxes the result of
 * invoke_2 so the Lazy in the gate can cache it, and a supported PatchProxy result is returned
 * instead of the lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImAbEnabledProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbEnabledProvider INSTANCE = new ImAbEnabledProvider();

    public ImAbEnabledProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final boolean invoke_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10446);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // There is no catch, so an exception here passes through the Lazy to the caller of
        // isAbEnabled.
        return AbTestManager.getInstance().getBooleanValue(ImAbEnabledGate.class);
    }
}
