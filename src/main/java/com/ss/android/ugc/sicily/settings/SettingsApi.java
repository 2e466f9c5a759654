/*
 * Service interface for the settings endpoints, with a provider that builds an implementation when
 * getApi is called. Both methods send a GET request with the given map as query parameters and
 * emit the reply as a JsonObject.
 */
package com.ss.android.ugc.sicily.settings;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface SettingsApi {
    /**
     * Static handle to the provider singleton, used as SettingsApi.provider.getApi().
     */
    public static final SettingsApiProvider provider = SettingsApiProvider.instance;

    @Metadata
    final class SettingsApiProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SettingsApiProvider instance = new SettingsApiProvider();

        /**
         * Creates the service from the network instance that NetworkImpl builds with false, unless
         * a patch supplies the service instead.
         */
        public final SettingsApi getApi() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66693);
            return proxy.isSupported ? (SettingsApi) proxy.result : (SettingsApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SettingsApi.class, null, 2, null);
        }
    }

    /**
     * Same path that CombineSettingResponseConfig reports, and the one its onError fallback calls.
     */
    @GET("/service/settings/v3/")
    Observable<JsonObject> requestSettingsV3(@QueryMap Map<String, String> map);

    /**
     * Endpoint for the combined request, whose reply holds all three parts that CombineResponse
     * maps.
     */
    @GET("/sicily/v1/api/request_combine/")
    Observable<JsonObject> requestCombineSettings(@QueryMap Map<String, String> map);
}
