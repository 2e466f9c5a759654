package com.ss.android.ugc.aweme.push

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import imsaas.com.bytedance.router.ActionBarPanelParams

import java.io.Serializable

interface IPushParamsManager {

    fun initByIntent(activity: FragmentActivity)

    fun initByParams(activity: FragmentActivity, params: Params)

    fun getParams(context: Context): Params?

    fun getDataSourceHash(context: Context): Int?

    fun dealIntent(intent: Intent, params: Params): Intent

    fun dealIntentFromExtend(intent: Intent, context: Context): Intent

    fun dealSmartRouter(
        actionBarPanelParams: ActionBarPanelParams,
        params: Params
    ): ActionBarPanelParams

    fun dealSmartRouterFromExtend(
        actionBarPanelParams: ActionBarPanelParams,
        context: Context
    ): ActionBarPanelParams

    /**
     * Serializable, so every field type must stay serializable. isFromPush is the only field that
     * can change after construction.
     */
    data class Params(
        val gdLabel: String? = null,
        val originUri: String? = null,
        var isFromPush: Boolean = false
    ) : Serializable
}
