package com.ss.android.ugc.aweme.im.saas.compatible.account

import com.bytedance.retrofit2.b_2
import com.bytedance.retrofit2.http.ad
import com.bytedance.retrofit2.http.e
import com.bytedance.retrofit2.http.f
import com.bytedance.retrofit2.http.g
import com.bytedance.retrofit2.http.k
import com.bytedance.retrofit2.http.m
import com.bytedance.retrofit2.http.r

interface IAccountNetworkApi {

    /**
     * headerList defaults to an empty list, so callers may pass no headers.
     */
    @g
    fun getResponse(
        @ad urlString: String,
        @m version: Int,
        @k headerList: List<com.bytedance.retrofit2.client.b_2> = arrayListOf(),
    ): b_2<String>

    /**
     * Same name as the overload above, told apart only by the extra params map.
     */
    @f
    @r
    fun getResponse(
        @ad urlString: String,
        @e params: Map<String, String>,
        @m version: Int,
        @k headerList: List<com.bytedance.retrofit2.client.b_2> = arrayListOf(),
    ): b_2<String>

}
