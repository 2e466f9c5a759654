/*
 * Declares five fans-group HTTP endpoints, each returning a ListenableFuture of a Gson-mapped
 * model, and keeps the client instances that serve them. ApiHolder holds two lazily built clients:
 * one bound to ImConstants.apiHost and one bound to SaasAppContextManager.IM_BUSINESS_API_HOST.
 * Each factory gets the RetrofitFactory service from ServiceLocator, builds a client for its host
 * and creates this interface. Every factory and getter first calls PatchProxy, and when the proxy
 * reports a supported result, that result is returned instead. Callers using getApi always get the
 * default-host client and never the business-host one.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.saas.SaasAppContextManager;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansCardInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroupListResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansListResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupListResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

@Metadata
public interface FansGroupApi {
    /**
     * Static shortcut to the single ApiHolder, so callers can write
     * FansGroupApi.holder.getImApi().
     */
    public static final ApiHolder holder = ApiHolder.instance;

    /**
     * Both values go into the URL query string, as from=<int> and to_sec_uid=<string>.
     */
    @GET("im/group/get_fans_group_card/")
    ListenableFuture<FansCardInfo> fetchFansGroupCard(@Query("from") int from, @Query("to_sec_uid") String toSecUid);

    @GET("im/open/group/invite/fans_list/")
    ListenableFuture<FansListResponse> fetchFansList(@Query("limit") int limit);

    @GET("im/group/list/self/")
    ListenableFuture<FansGroupListResponse> fetchGroupList(@Query("cursor") Long cursor, @Query("source") String source);

    @GET("im/group/list/other/")
    ListenableFuture<GroupListResponse> fetchOtherGroupList(@Query("sec_owner_uid") String secOwnerUid);

    /**
     * FormUrlEncoded is needed for the Field parameter, so show_group_list goes in the POST body
     * while source stays in the URL query.
     */
    @POST("im/group/set_user_group_list/")
    @FormUrlEncoded
    ListenableFuture<BaseResponse> setUserGroupList(@Field("show_group_list") String showGroupList, @Query("source") String source);

    @Metadata
    public static final class ApiHolder {
        public static ChangeQuickRedirect redirect;
        public static final ApiHolder instance = new ApiHolder();
        /**
         * LazyKt.lazy with no mode argument is synchronized, so each client is created once on its
         * first getValue, even under concurrent access, and is reused afterwards.
         */
        public static final Lazy normalApiLazy = LazyKt.lazy(NormalApiFactory.INSTANCE);
        public static final Lazy imApiLazy = LazyKt.lazy(ImApiFactory.INSTANCE);

        // Builds the API against the default IM host.
        @Metadata
        public static final class NormalApiFactory extends Lambda<FansGroupApi> implements Function0<FansGroupApi> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final NormalApiFactory INSTANCE = new NormalApiFactory();

            @Override
            public final FansGroupApi invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19878);
                if (result.isSupported) {
                    return (FansGroupApi) result.result;
                }
                // A new Retrofit client is built for the host on every call, which is why this
                // factory runs only through the Lazy fields.
                return ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ImConstants.apiHost).build().create(FansGroupApi.class);
            }

            public NormalApiFactory() {
                super(0);
            }
        }

        // Builds the API against the IM business host.
        @Metadata
        public static final class ImApiFactory extends Lambda<FansGroupApi> implements Function0<FansGroupApi> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final ImApiFactory INSTANCE = new ImApiFactory();

            @Override
            public final FansGroupApi invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19879);
                if (result.isSupported) {
                    return (FansGroupApi) result.result;
                }
                return ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(SaasAppContextManager.IM_BUSINESS_API_HOST).build().create(FansGroupApi.class);
            }

            public ImApiFactory() {
                super(0);
            }
        }

        /**
         * Returns the default-host client held by normalApiLazy and creates it on first use.
         */
        public final FansGroupApi getNormalApi() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19880);
            return proxy.isSupported ? (FansGroupApi) proxy.result : (FansGroupApi) normalApiLazy.getValue();
        }

        /**
         * Returns the business-host client held by imApiLazy, built separately from the
         * default-host one.
         */
        public final FansGroupApi getImApi() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19881);
            return proxy.isSupported ? (FansGroupApi) proxy.result : (FansGroupApi) imApiLazy.getValue();
        }
    }

    /**
     * Always resolves to the default-host client.
     */
    public static FansGroupApi getApi() {
        return holder.getNormalApi();
    }
}
