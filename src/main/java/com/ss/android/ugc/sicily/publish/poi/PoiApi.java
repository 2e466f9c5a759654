package com.ss.android.ugc.sicily.publish.poi;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publish.model.SuggestResponse;

@kotlin.Metadata
public interface PoiApi {
    /**
     * Coordinates and city code go out as strings, so callers choose their number format.
     * searchPoi, by contrast, targets the root path "/".
     */
    @com.bytedance.retrofit2.http.g(a = "/sicily/v1/poi/recommend/")
    Observable<PoiSearchResponse> recommendPoi(@com.bytedance.retrofit2.http.x(a = "longitude") String str, @com.bytedance.retrofit2.http.x(a = "latitude") String str2, @com.bytedance.retrofit2.http.x(a = "city_code") String str3);

    @com.bytedance.retrofit2.http.g(a = "/")
    Observable<SuggestResponse> searchPoi(@com.bytedance.retrofit2.http.x(a = "query") String str, @com.bytedance.retrofit2.http.x(a = "source") String str2);
}
