/*
 * Declares how push-origin parameters are attached to a FragmentActivity, read back through a
 * Context, and copied onto an Intent or a RouteIntent. Each copy step has two forms: one takes an
 * explicit Params, and the "FromExtend" form takes only a Context.
 */
package com.ss.android.ugc.aweme.push

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.bytedance.router.RouteIntent

import java.io.Serializable

interface IPushParamsManager {

    fun initByIntent(activity: FragmentActivity)

    fun initByParams(activity: FragmentActivity, params: Params)

    fun getParams(context: Context): Params?

    fun getDataSourceHash(context: Context): Int?

    fun dealIntent(intent: Intent, params: Params): Intent

    fun dealIntentFromExtend(intent: Intent, context: Context): Intent

    fun dealSmartRouter(
        actionBarPanelParams: RouteIntent,
        params: Params
    ): RouteIntent

    fun dealSmartRouterFromExtend(
        actionBarPanelParams: RouteIntent,
        context: Context
    ): RouteIntent

    /**
     * Serializable, so a Params can be stored as an Intent extra. Only isFromPush can change after
     * construction.
     */
    data class Params(
        val gdLabel: String? = null,
        val originUri: String? = null,
        var isFromPush: Boolean = false
    ) : Serializable
}
