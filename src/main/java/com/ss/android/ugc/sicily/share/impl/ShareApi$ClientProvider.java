/*
 * A zero-argument function object that builds the SicilyBffBasicClient network service; ShareApi
 * hands its single INSTANCE to a lazy holder, so the service is built when first needed. invoke
 * returns a patched result when PatchProxy supports one, otherwise it creates the service through
 * NetworkDelegate.
 */
package com.ss.android.ugc.sicily.share.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareApi$ClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareApi$ClientProvider INSTANCE = new ShareApi$ClientProvider();

    public ShareApi$ClientProvider() {
        // The 0 passed to super is the arity, matching invoke taking no arguments.
        super(0);
    }

    @Override
    public final SicilyBffBasicClient invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66767);
        if (result.isSupported) {
            return (SicilyBffBasicClient) result.result;
        }
        // Mask 2 with null leaves createService2's optional argument at its default value.
        return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE,
            SicilyBffBasicClient.class, null, 2, null);
    }
}
