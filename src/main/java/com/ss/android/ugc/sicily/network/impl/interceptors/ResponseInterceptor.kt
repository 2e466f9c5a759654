/*
 * Rejects a request up front with ApiException(-1) when no active network is available, and
 * otherwise lets it go down the chain and inspects the body of the value that comes back. Bodies
 * of either BaseResponse type with a nonzero status code go through one shared handler. Status 8
 * starts a session logout and the response is still returned to the caller. Any other nonzero code
 * is thrown as ApiException carrying the server's code and message.
 */
package com.ss.android.ugc.sicily.network.impl.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.retrofit2.t
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.account.api.LogoutReason
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.model.ApiException
import com.ss.android.ugc.sicily.common.model.BaseResponse
import com.ss.android.ugc.sicily.common.utils.DisplayUtils

class ResponseInterceptor : Interceptor {
    private fun isNetworkUnavailable(): Boolean {
        return try {
            val connectivityManager = AppInfo2.instance.getContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork == null || !activeNetwork.isAvailable
        } catch (e: Exception) {
            // Any failure while reading connectivity counts as no network, so the request is
            // refused rather than attempted.
            true
        }
    }

    private fun checkBaseResponse(response: BaseResponse) {
        if (response.statusCode != 0) {
            handleStatusError(response.statusCode, response.statusMsg)
        }
    }

    override fun intercept(chain: Interceptor.a_3): t<*> {

        if (isNetworkUnavailable()) {
            // Thrown before the chain is called, so nothing is sent while offline.
            throw ApiException(-1, DisplayUtils.getString(R.string.account_network_unavailable))
        }

        val originalResponse = chain.a(chain.a())
        val body = originalResponse.b

        // The gateway type is tested first; a body of neither type, or a null body, is returned
        // without any status check.
        if (body is com.ss.android.ugc.sicily.gateway.BaseResponse) {
            checkGatewayResponse(body)
        } else if (body is BaseResponse) {
            checkBaseResponse(body)
        }
        return originalResponse
    }

    private fun checkGatewayResponse(response: com.ss.android.ugc.sicily.gateway.BaseResponse) {
        if (response.statusCode != 0) {
            handleStatusError(response.statusCode, response.statusMsg)
        }
    }

    private fun handleStatusError(statusCode: Int, statusMsg: String) {
        when (statusCode) {
            // 8: the session has expired, so the user is logged out instead of failing the request
            8 -> {
                // The logout is subscribed to and left running, and nothing is thrown, so the
                // caller still receives the original response.
                AccountProxy2.shared.logout(LogoutReason.SESSION_LOGOUT, Bundle().apply {
                    putString("account_session_expired", statusMsg)
                }).subscribe()
            }
            else -> throw ApiException(statusCode, statusMsg)
        }
    }
}
