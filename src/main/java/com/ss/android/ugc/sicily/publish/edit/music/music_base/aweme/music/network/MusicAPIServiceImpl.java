/*
 * Provides the music module's INetworkService: a Gson instance, an API prefix string, and
 * retrofit-style API objects created through the shared INetwork. A static factory returns a
 * registered implementation from ServiceLookup when one exists and otherwise lazily creates a
 * single shared MusicAPIServiceImpl. Every instance method except provideApiUrlPrefix first offers
 * its call to PatchProxy.proxy and falls back to its own logic only when the proxy does not handle
 * it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService;

import kotlin.Metadata;

@Metadata
public final class MusicAPIServiceImpl implements INetworkService {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Gson provideGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57338);
        // When the proxy does not answer, a new Gson is built on every call, so two calls do not
        // return the same instance.
        return (Gson) (result.isSupported ? result.result : new Gson());
    }

    public static INetworkService createINetworkServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.findService(INetworkService.class, z);
        if (service != null) {
            return (INetworkService) service;
        }
        // Lazily create the shared default instance
        if (ServiceLookup.networkService == null) {
            // The second null check inside the lock keeps concurrent first callers from each
            // storing their own instance.
            synchronized (INetworkService.class) {
                if (ServiceLookup.networkService == null) {
                    ServiceLookup.networkService = new MusicAPIServiceImpl();
                }
            }
        }
        return (MusicAPIServiceImpl) ServiceLookup.networkService;
    }

    @Override
    public <T> T createApi(Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 57336);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The one-argument form builds the service on the shared INetwork through createService2,
        // leaving its remaining options at their defaults.
        return (T) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), cls, null, 2, null);
    }

    @Override
    public <T> T createApi(Class<T> cls, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls, str}, this, changeQuickRedirect, false, 57337);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The two-argument form passes the string straight to INetwork.createService together with
        // the interface, instead of relying on defaults.
        return NetworkImpl.createINetworkbyMonsterPlugin(false).createService(cls, str);
    }

    @Override
    public String provideApiUrlPrefix() {
        return "https://api.example";
    }
}
