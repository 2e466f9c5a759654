/*
 * Retrofit-style interface with one POST call to the settings path: the map is sent as the JSON
 * body, support64bit goes as a query parameter and the header list is added to the request. The
 * response wraps a Gson JsonObject in ApiResponse.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.ug.sdk.luckydog.base.network.ApiResponse;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface LuckyDogSettingApi {
    @com.bytedance.retrofit2.http.POST("/luckycat/activity/settings/get_settings/")
    @com.bytedance.retrofit2.http.Headers("Content-type:application/json;charset=UTF-8")
    com.bytedance.retrofit2.Call<ApiResponse<JsonObject>> getSettings(@com.bytedance.retrofit2.http.Body Map<String, Object> postData,
                                             @com.bytedance.retrofit2.http.Query("support64bit") int support64bit,
                                             @com.bytedance.retrofit2.http.HeaderList List<com.bytedance.retrofit2.client.Header> interceptors);
}
