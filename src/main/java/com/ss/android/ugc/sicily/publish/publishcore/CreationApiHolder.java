/*
 * Builds two retrofit2 CreationService clients at class load, both created the same way; getApi
 * hands out api, and createSicily posts the given fields form-encoded and returns a Call that has
 * not been executed.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.retrofit2.Call;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse;

import java.util.LinkedHashMap;

import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

public class CreationApiHolder {
    public static CreationService api = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(CreationService.class, null);
    public static CreationService legacyApi = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(CreationService.class, null);

    /**
     * LinkedHashMap keeps insertion order, so fields are encoded in the order the caller put them.
     */
    public interface CreationService {
        @FormUrlEncoded
        @POST("/sicily/v1/create/sicily/")
        Call<CreateSicilyResponse> createSicily(@FieldMap LinkedHashMap<String, String> fields);
    }

    public static CreationService getApi() {
        return api;
    }
}
