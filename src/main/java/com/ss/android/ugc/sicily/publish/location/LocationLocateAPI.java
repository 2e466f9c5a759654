/*
 * Retrofit service with one generic form-encoded POST whose URL, query map, body fields, header
 * list and extra info all come from the caller, and whose response is returned as a raw String.
 */
package com.ss.android.ugc.sicily.publish.location;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface LocationLocateAPI {
    /**
     * Body fields are declared with encoded = true, so Retrofit sends their names and values as
     * given and callers must URL-encode them beforehand.
     */
    @FormUrlEncoded
    @POST
    public Call<String> doPost(@MaxLength int i, @Url String str, @QueryMap Map<String, String> urlParams,
            @FieldMap(encoded = true) Map<String, String> bodyParams, @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
            @ExtraInfo Object obj, @AddCommonParam boolean z);
}
