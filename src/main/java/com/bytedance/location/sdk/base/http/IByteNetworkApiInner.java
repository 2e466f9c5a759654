package com.bytedance.location.sdk.base.http;

import com.bytedance.retrofit2.http.ad;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.k;
import com.bytedance.retrofit2.http.m;
import com.bytedance.retrofit2.http.r;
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
    @g
    com.bytedance.retrofit2.b_2<TypedInput> doGet(@ad String url, @m int timeoutInSec, @k List<com.bytedance.retrofit2.client.b_2> headers);

    /**
     * Builds a POST call.
     *
     * @param url extra url path to be appended.
     */
    @r
    com.bytedance.retrofit2.b_2<TypedInput> doPost(@ad String url, @m int timeoutInSec, @com.bytedance.retrofit2.http.b_2 TypedOutput body, @k List<com.bytedance.retrofit2.client.b_2> headers);

    /**
     * Same request shape as doPost, but the response body comes back as a String.
     */
    @r
    com.bytedance.retrofit2.b_2<String> doPostJson(@ad String url, @m int timeoutInSec, @com.bytedance.retrofit2.http.b_2 TypedOutput body, @k List<com.bytedance.retrofit2.client.b_2> headers);

}
