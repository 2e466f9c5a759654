package com.ss.android.bytedcert.adapter.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;

import java.util.List;
import java.util.Map;

public interface NetService {

    /**
     * The fields map is sent as a URL-encoded form body.
     */
    @FormUrlEncoded
    @POST
    Call<String> doPost(@AddCommonParam boolean secure,
                       @Url String urlStr,
                       @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                       @FieldMap Map<String, String> fields,
                       @ExtraInfo Object extra);

    /**
     * The query map comes before the header list here, the reverse of doPost's argument order.
     */
    @GET
    Call<String> doGet(@AddCommonParam boolean secure,
                      @Url String urlStr,
                      @QueryMap Map<String, String> fields,
                      @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                      @ExtraInfo Object extra);


    /**
     * Sends the TypedString as the whole request body.
     */
    @POST
    Call<String> postBody(@AddCommonParam boolean secure,
                         @Url String urlStr,
                         @HeaderList List<com.bytedance.retrofit2.client.Header> headers,
                         @com.bytedance.retrofit2.http.Body TypedString typedString,
                         @ExtraInfo Object extra);

    @Multipart
    @POST
    Call<String> postMultiPart(@AddCommonParam boolean secure,
                              @MaxLength int type,
                              @Url String urlStr,
                              @QueryMap Map<String, String> fields,
                              @PartMap Map<String, TypedOutput> maps,
                              @HeaderList List<com.bytedance.retrofit2.client.Header> headers);

}
