/*
 * Serves as the initializer handed to CommentApi's lazy api. invoke builds the RealApi through
 * INetwork.NetworkDefaults.createService2, using the network object from
 * NetworkImpl.createINetworkbyMonsterPlugin(false), unless PatchProxy.proxy returns a value first.
 */
package com.ss.android.ugc.sicily.comment.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RealApiProvider extends Lambda<CommentApi.RealApi> implements Function0<CommentApi.RealApi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One stateless instance, shared as the lazy initializer.
     */
    public static final RealApiProvider INSTANCE = new RealApiProvider();

    @Override
    public final CommentApi.RealApi invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46976);
        return (CommentApi.RealApi) (result.isSupported ? result.result : INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false),
                CommentApi.RealApi.class, null, 2, null));
    }

    public RealApiProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
