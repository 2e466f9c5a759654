/*
 * Retrofit interface with three GET endpoints returning RxJava Observables: nearby
 * point-of-interest recommendations for a longitude, latitude and city code, plus two suggestion
 * lookups that share the query and source parameters and the SuggestResponse type.
 */
package com.ss.android.ugc.sicily.publish.poi;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publish.model.SuggestResponse;

@kotlin.Metadata
public interface PoiApi {
    @com.bytedance.retrofit2.http.GET("/sicily/v1/poi/recommend/")
    Observable<PoiSearchResponse> recommendPoi(@com.bytedance.retrofit2.http.Query("longitude") String str, @com.bytedance.retrofit2.http.Query("latitude") String str2, @com.bytedance.retrofit2.http.Query("city_code") String str3);

    /**
     * The path is the root "/", so the endpoint this reaches depends entirely on the base URL of
     * the Retrofit instance that creates the service.
     */
    @com.bytedance.retrofit2.http.GET("/")
    Observable<SuggestResponse> searchPoi(@com.bytedance.retrofit2.http.Query("query") String str, @com.bytedance.retrofit2.http.Query("source") String str2);

    @com.bytedance.retrofit2.http.GET("/aweme/v1/search/challengesug/")
    Observable<SuggestResponse> suggestHashtag(@com.bytedance.retrofit2.http.Query("query") String str, @com.bytedance.retrofit2.http.Query("source") String str2);
}
