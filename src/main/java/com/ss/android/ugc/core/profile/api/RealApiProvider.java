/*
 * Supplies the zero-argument initializer that ProfileApi.lazyApi runs to create its RealApi
 * network service.
 */
package com.ss.android.ugc.core.profile.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RealApiProvider extends Lambda<ProfileApi.RealApi> implements Function0<ProfileApi.RealApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RealApiProvider INSTANCE = new RealApiProvider();

    public RealApiProvider() {
        // The 0 passed to Lambda is the function arity, matching Function0.
        super(0);
    }

    @Override
    public final ProfileApi.RealApi invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42631);
        if (proxy.isSupported) {
            return (ProfileApi.RealApi) proxy.result;
        }
        // Asks the shared NetworkDelegate to build a RealApi implementation from the interface's
        // request annotations. The remaining arguments are left to the defaults of createService2.
        return (ProfileApi.RealApi) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, ProfileApi.RealApi.class, null, 2, null);
    }
}
