package com.bytedance.location.sdk.base.http;

import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

/**
 * Each call gets the full target url plus a timeout in seconds. ByteNetworkClient always passes an
 * empty path and -1.
 */
public interface IByteNetworkApiInner {


    /**
     * Builds a GET call.
     *
     * @param url extra url path to be appended.
     */
    @GET
    com.bytedance.retrofit2.Call<TypedInput> doGet(@Url String url, @MaxLength int timeoutInSec, @HeaderList List<com.bytedance.retrofit2.client.Header> headers);

    /**
     * Builds a POST call.
     *
     * @param url extra url path to be appended.
     */
    @POST
    com.bytedance.retrofit2.Call<TypedInput> doPost(@Url String url, @MaxLength int timeoutInSec, @com.bytedance.retrofit2.http.Body TypedOutput body, @HeaderList List<com.bytedance.retrofit2.client.Header> headers);

    /**
     * Same request shape as doPost, but the response body comes back as a String.
     */
    @POST
    com.bytedance.retrofit2.Call<String> doPostJson(@Url String url, @MaxLength int timeoutInSec, @com.bytedance.retrofit2.http.Body TypedOutput body, @HeaderList List<com.bytedance.retrofit2.client.Header> headers);

}
