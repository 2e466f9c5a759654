package com.ss.android.ugc.aweme.im.saas.compatible.compliance.api

import io.reactivex.Observable
import com.bytedance.retrofit2.a.a_2
import com.bytedance.retrofit2.http.g
import com.bytedance.retrofit2.http.j
import com.bytedance.retrofit2.http.x
import com.ss.android.ugc.aweme.im.saas.SaasAppContextManager
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting
import com.ss.android.ugc.aweme.im.sdk.utils.ImHeaderInterceptor
import imsaas.com.ss.android.ugc.aweme.network.retrofit.RetrofitFactory2
import imsaas.com.ss.android.ugc.aweme.network.retrofit.ServiceLocator

/**
 * 提供合规的接口
 */
interface ComplianceApi {

    /**
     * Query fields teen_mode_status and ftc_child_mode carry the caller's modes; requestTag goes
     * in a header instead.
     */
    @g(a = "im/open/user/config/")
    fun getComplianceSetting(@j(a = "x-tt-request-tag") requestTag: String,
                             @x(a = "teen_mode_status") teenModeStatus: Int,
                             @x(a = "ftc_child_mode") ftcChildMode: Int,
                             @j(a = "sdk-version") scene: Int = 2): Observable<ComplianceSetting>

    companion object {

        var API_URL_PREFIX_SI = "https://im-open.service.example/aweme/v1/"
        val IM_INTERCEPTORS = mutableListOf<a_2>()

        // Runs on first use of the companion, so create() uses IM_BUSINESS_API_HOST instead of the
        // literal above.
        init {
            API_URL_PREFIX_SI = SaasAppContextManager.IM_BUSINESS_API_HOST
        }

        fun create(): ComplianceApi {
            IM_INTERCEPTORS.add(ImHeaderInterceptor())
            return ServiceLocator.getBuilder()
                    .factory(RetrofitFactory2::class.java)
                    .setUrl(API_URL_PREFIX_SI, IM_INTERCEPTORS)
                    .create(ComplianceApi::class.java)
        }
    }
}
