/*
 * Declares the version-check GET request and a provider that builds an implementation of it
 * through the app's network layer. Callers reach the provider through the interface constant and
 * call getUpdateCheckApi to get a service on which to call getUpdateInfo.
 */
package com.ss.android.ugc.core.update;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public interface UpdateCheckApi {

    UpdateCheckApiProvider provider = UpdateCheckApiProvider.instance;

    /**
     * The path matches UpdateConstants.checkVersionUrl. requestTag fills the x-tt-request-tag
     * header and cpuAbi fills the cpu_abi query parameter.
     */
    @com.bytedance.retrofit2.http.GET("/check_version/v6/")
    Observable<UpdateInfoResponse> getUpdateInfo(@com.bytedance.retrofit2.http.Header("x-tt-request-tag") String requestTag, @Query("cpu_abi") String cpuAbi);

    @Metadata
    final class UpdateCheckApiProvider {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final UpdateCheckApiProvider instance = new UpdateCheckApiProvider();

        /**
         * Nothing is cached here, so every call goes through createService2 again.
         */
        public final UpdateCheckApi getUpdateCheckApi() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43415);
            return result.isSupported ?
                    (UpdateCheckApi) result.result :
                    (UpdateCheckApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), UpdateCheckApi.class, null, 2, null);
        }
    }
}
