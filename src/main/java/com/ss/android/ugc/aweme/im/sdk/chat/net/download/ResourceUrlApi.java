package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.service.resource.BatchBuildUrlRequestBody;
import com.ss.android.ugc.aweme.im.service.resource.BatchResourceUrlResponse;
import com.ss.android.ugc.aweme.im.service.resource.ResourceUrlResponse;

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;

/**
 * Builds time-limited URLs for the IM's encrypted resources: by oid and image template, in
 * batches, and fresh URLs for an expired file or image URL.
 */
public interface ResourceUrlApi {
    Companion Companion = new Companion();

    @GET("/aweme/v1/im/resources/url/build/")
    Call<ResourceUrlResponse> buildUrlListForOid(@Query("uri") String oid, @Query("tpl") String template,
                                                 @Query("image_expire_second") long validTimeSecond);

    @POST("/aweme/v1/im/resources/url/batch_build/")
    Call<BatchResourceUrlResponse> batchBuildUrlListForOid(@Body BatchBuildUrlRequestBody body);

    @GET("/aweme/v1/im/resources/file/url/")
    Call<ResourceUrlResponse> getNewFileUrl(@Query("url") String oldUrl, @Query("expire_second") long validTimeSecond);

    @GET("/aweme/v1/im/resources/image/url/")
    Call<ResourceUrlResponse> getNewImageUrl(@Query("url") String oldUrl, @Query("expire_second") long validTimeSecond);

    final class Companion {
        private ResourceUrlApi api;

        /** The shared instance, built on first use. */
        public synchronized ResourceUrlApi getApi() {
            if (api == null) {
                api = create();
            }
            return api;
        }

        /** A new instance on the IM API host, with the IM header interceptors. */
        public ResourceUrlApi create() {
            RetrofitFactory2 factory = ServiceLocator.get().getService(RetrofitFactory2.class);
            return factory.createRetrofit(ImConstants.API_BASE_URL, ImApiUtil.interceptors).a(ResourceUrlApi.class);
        }
    }
}
