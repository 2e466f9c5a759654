/*
 * A zero-argument function object that creates the ShareApi.RealApi Retrofit-style service;
 * ShareApi passes its INSTANCE to a lazy holder, so creation happens on first use. invoke returns
 * a patched result when one is supported, otherwise it builds the service through NetworkDelegate.
 */
package com.ss.android.ugc.sicily.share.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareApi$RealApiProvider extends Lambda<ShareApi.RealApi> implements Function0<ShareApi.RealApi> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareApi$RealApiProvider INSTANCE = new ShareApi$RealApiProvider();

    public ShareApi$RealApiProvider() {
        super(0);
    }

    @Override
    public final ShareApi.RealApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66766);
        if (result.isSupported) {
            return (ShareApi.RealApi) result.result;
        }
        // Mask 2 with null leaves the optional argument at its default, as in
        // ShareApi$ClientProvider.
        return (ShareApi.RealApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, ShareApi.RealApi.class,
            null, 2, null);
    }
}
