/*
 * Retrofit service with a GET and a form-encoded POST, each taking the full URL at call time and
 * returning the raw body as a string Call.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.bytedance.retrofit2.http.POST

interface IAccountNetworkApi {

    @GET
    fun getResponse(
        @Url urlString: String,
        @MaxLength version: Int,
        @HeaderList headerList: List<com.bytedance.retrofit2.client.Header> = arrayListOf(),
    ): Call<String>

    /**
     * POST overload of the GET variant; params are sent as form fields, and headers default to an
     * empty list.
     */
    @FormUrlEncoded
    @POST
    fun getResponse(
        @Url urlString: String,
        @FieldMap params: Map<String, String>,
        @MaxLength version: Int,
        @HeaderList headerList: List<com.bytedance.retrofit2.client.Header> = arrayListOf(),
    ): Call<String>

}
