/*
 * A singleton INetwork that forwards each of its four methods to a backing INetwork from
 * NetworkImpl.createINetworkbyMonsterPlugin(false). The forwarding is skipped when PatchProxy
 * reports a supported result for that call.
 */
package com.ss.android.ugc.sicily.network.api;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class NetworkDelegate implements INetwork {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built during construction, so creating INSTANCE when the class loads already calls
     * createINetworkbyMonsterPlugin.
     */
    public final INetwork delegate = NetworkImpl.createINetworkbyMonsterPlugin(false);
    public static final NetworkDelegate INSTANCE = new NetworkDelegate();

    @Override
    public NetworkEnv provideNetworkEnv() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 54158);
        return proxy.isSupported ? (NetworkEnv) proxy.result : this.delegate.provideNetworkEnv();
    }

    @Override
    public <T> T createService(Class<T> cls, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, url}, this, patchRedirect, false, 54157);
        // A supported patch result is cast to T unchecked, so a wrong type only fails at the
        // caller.
        return proxy.isSupported ? (T) proxy.result : this.delegate.createService(cls, url);
    }

    @Override
    public void init(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 54159);
        if (proxy.isSupported) {
            // A supported patch result skips the delegate's init completely.
            return;
        }
        this.delegate.init(context);
    }

    @Override
    public INetwork.NetworkClient provideNetworkClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 54160);
        return proxy.isSupported ? (INetwork.NetworkClient) proxy.result : this.delegate.provideNetworkClient();
    }
}
