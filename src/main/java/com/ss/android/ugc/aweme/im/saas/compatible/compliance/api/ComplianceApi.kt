/*
 * Fetches the IM compliance setting (the user's minor status) with one GET request, and builds the
 * service that sends it. create() makes sure the shared interceptor list holds an
 * ImHeaderInterceptor. It then asks the RetrofitFactory2 service from ServiceLocator for a client
 * bound to the host prefix and that list.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.api

import io.reactivex.Observable
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Header
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.im.saas.SaasAppContextManager
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting
import com.ss.android.ugc.aweme.im.sdk.utils.ImHeaderInterceptor
import com.ss.android.ugc.aweme.framework.services.ServiceLocator
import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2

/**
 * 提供合规的接口
 */
interface ComplianceApi {

    @GET("im/open/user/config/")
    fun getComplianceSetting(@Header("x-tt-request-tag") requestTag: String,
                             @Query("teen_mode_status") teenModeStatus: Int,
                             @Query("ftc_child_mode") ftcChildMode: Int,
                             @Header("sdk-version") scene: Int = 2): Observable<ComplianceSetting>

    companion object {

        // The literal is replaced in the companion init, so requests go to
        // SaasAppContextManager.IM_BUSINESS_API_HOST.
        var API_URL_PREFIX_SI = "https://im-open.service.example/aweme/v1/"
        // One list is shared by every create() call, so interceptors added here stay for later
        // clients.
        val IM_INTERCEPTORS = mutableListOf<Interceptor>()

        init {
            API_URL_PREFIX_SI = SaasAppContextManager.IM_BUSINESS_API_HOST
        }

        fun create(): ComplianceApi {
            // The type check keeps repeated create() calls from adding a second
            // ImHeaderInterceptor.
            if (IM_INTERCEPTORS.none { it is ImHeaderInterceptor }) {
                IM_INTERCEPTORS.add(ImHeaderInterceptor())
            }
            return ServiceLocator.get()
                    .getService(RetrofitFactory2::class.java)
                    .create(API_URL_PREFIX_SI, IM_INTERCEPTORS)
                    .create(ComplianceApi::class.java)
        }
    }
}
