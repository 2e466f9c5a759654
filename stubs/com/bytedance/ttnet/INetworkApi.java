// Stand-in for the maker's TTNet network SDK.
// TTNet's own service for plain requests: downloadFile GETs url (relative to the service's base
// URL) with the query parameters of params, and gives the body as it came.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.Map;

public interface INetworkApi {
    @GET
    Call<TypedInput> downloadFile(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength,
                                  @Url String url, @QueryMap Map<String, String> params);
}
