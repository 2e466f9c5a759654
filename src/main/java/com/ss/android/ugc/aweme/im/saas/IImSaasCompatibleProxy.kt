/*
 * Declares the host-side operations the IM SaaS layer calls: current user and token lookup, user
 * and follow-status queries, network interceptors, an init check, event reporting and resource URL
 * resolution.
 */
package com.ss.android.ugc.aweme.im.saas

import com.ss.android.ugc.aweme.im.service.callback.ResultCallback2
import com.ss.android.ugc.aweme.profile.model.User

import com.ss.android.ugc.aweme.im.service.model.IMUser

import org.json.JSONObject

import com.bytedance.retrofit2.intercept.Interceptor

interface IImSaasCompatibleProxy {

    fun getCurUid(): CharSequence

    fun getCurUser(): User?

    fun getFollowStatus(uid: String): Int

    fun getUser(uid: String): IMUser?

    fun getImInterceptors(): List<Interceptor>

    fun getToken(): String

    fun hasInit(): Boolean

    /**
     * eventParams defaults to null, so callers may pass only the event name.
     */
    fun onEvent(eventName: String, eventParams: JSONObject? = null)

    fun getValidResourceUrlWithExpired(
        uri: String?,
        biz: String,
        resultCallback: ResultCallback2,
    )

    fun updateIMUserFollowStatus(user: User)
}
