/*
 * Sends synchronous GET requests through a lazily built Retrofit service whose base URL is the app
 * API host, and wraps the result in TTResponse. executeGet is the entry point: sendGetRequest adds
 * the common is_vcd query parameter via addParamsToUrl, converts TTHeader lists to Retrofit
 * headers and back, and runs the call on the calling thread. An ApiResponseException becomes a
 * TTResponse built with -1, the request headers and the exception's response string; any other
 * exception reaches the caller.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account

import android.net.Uri
import android.text.TextUtils

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.ss.android.ugc.aweme.base.api.error.server.ApiResponseException
import com.ss.android.ugc.aweme.debug.DebugConfig
import com.ss.android.ugc.aweme.im.saas.compatible.common.TTHeader
import com.ss.android.ugc.aweme.im.saas.compatible.common.model.TTResponse

import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2
import com.ss.android.ugc.aweme.framework.services.ServiceLocator

/**
 * 网络请求proxy类
 *
 * 当前只支持get请求
 */
object NetworkProxyAccount {

    /**
     * Read once, when the object is first initialized.
     */
    private val BASE_URL = "https://${AppContextManager.getApiHost().host}"

    val DEBUG = DebugConfig.isDebug()

    /**
     * Renames the property getter on the JVM so it does not clash with the getRetrofitApi()
     * function below; the service is created on first access.
     */
    @get:JvmName("getRetrofitApiLazily")
    private val retrofitApi : IAccountNetworkApi by lazy {
        ServiceLocator.get().getService(RetrofitFactory2::class.java)
            .create(BASE_URL).create(IAccountNetworkApi::class.java)
    }

    private fun getCommonParam(): Map<String, String>{
        return mapOf(
            "is_vcd" to if(ConfigMock.IS_VCD) "1" else "0",
        )
    }

    private fun convertHeaders(list: List<TTHeader>): List<Header> {
        return list.map {headersBean ->
            Header(headersBean.name, headersBean.value)
        }.toList()
    }

    /**
     * New params are appended first, skipping empty keys or values; then each original query name
     * that is missing or empty in the result is re-added with its first value. Example:
     * a?x=1&is_vcd=1 with is_vcd=0 becomes a?is_vcd=0&x=1.
     */
    private fun addParamsToUrl(url: String, params: Map<String, String>?): String {
        if (params.isNullOrEmpty()) {
            return url
        }
        // 取出 url 的所有参数
        val uri = Uri.parse(url)
        // 重建 url
        var uriBuilder = Uri.parse(url).buildUpon().clearQuery() // 复制 uri 到 builder
        //将新fragment 中的 query 重新拼入
        for ((key, value) in params) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                uriBuilder = uriBuilder.appendQueryParameter(key, value)
            }
        }
        // 如果存在于老 uri 但不存在于新的 bundle，就填充
        val newUri = uriBuilder.build()
        val queryParameterNames = uri.queryParameterNames
        for (name in queryParameterNames) {
            if (TextUtils.isEmpty(newUri.getQueryParameter(name))) {
                uriBuilder = uriBuilder.appendQueryParameter(name, uri.getQueryParameter(name))
            }
        }
        val rebuildUrl = uriBuilder.build().toString()
        return rebuildUrl
    }

    fun executeGet(
        version: Int,
        url: String,
        headers: List<TTHeader>
    ):TTResponse{
        val response = try {
            sendGetRequest(url, version, headers)
        } catch (e: ApiResponseException) {
            val responseString = e.response
            TTResponse(url, -1, headers, responseString)
        }
        return response
    }


    private fun sendGetRequest(
        @Url url: String,
        @MaxLength version : Int,
        @HeaderList headers: List<TTHeader>? = null
    ): TTResponse {
        val requestUrl = addParamsToUrl(url, getCommonParam())
        val retrofitHeaders: List<Header> =
            if (!headers.isNullOrEmpty()) convertHeaders(headers) else arrayListOf()
        // execute() blocks the calling thread until the response arrives.
        val response = getRetrofitApi().getResponse(
            requestUrl, version, retrofitHeaders
        ).execute()
        val outHeaders = response.b()
        // Null entries are dropped; null or empty response headers become an empty list.
        val outResponseHeaders =
            if (outHeaders != null && outHeaders.size > 0) {
                outHeaders.filterNotNull().map { header ->
                    TTHeader(header.a, header.b)
                }.toList()
            }else{ listOf() }
        val retResponse = TTResponse(response.a.a, response.a.b, outResponseHeaders, response.b)
        return retResponse
    }


    private fun getRetrofitApi(): IAccountNetworkApi {
        return retrofitApi
    }
}
