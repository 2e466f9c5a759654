/*
 * Supplies the network environment (a mode and a lane url) read from preferences through the
 * stored application, plus the extra request headers for that environment. Each value is read once
 * and then cached, and only this object can reset the private caches, which no code here does.
 * initContext should run before getMode or getUrl, since the preference lookup is given the stored
 * application, which starts out null. The headers and isSecure both derive from the compat checks
 * on mode and url.
 */
package com.ss.android.ugc.sicily.network.impl.mock

import android.app.Application
import android.content.Context
import com.bytedance.retrofit2.intercept.Interceptor
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.network.api.INetwork
import com.ss.android.ugc.sicily.network.api.NetworkApi

object MockNetwork : INetwork.NetworkEnv {

    private var application: Application? = null
    // values read from the preferences once and then reused
    private var cachedMode: Int? = null
    private var cachedUrl: String? = null
    private val interceptors: MutableList<NetworkApi> = mutableListOf()

    /**
     * Each read builds a new NetworkEnvSwitchInterceptor instance rather than sharing one.
     */
    val interceptor: Interceptor
        get() {
            return NetworkEnvSwitchInterceptor()
        }

    override fun getMode(): Int {
        val cached = cachedMode
        if (cached != null) {
            return cached
        }
        // Mode defaults to 0 when the key is absent, and the first value read is kept for all
        // later calls.
        val mode = com.bytedance.ies.d.a_2.a(application).a("env_type_key", 0)
        cachedMode = mode
        return mode
    }

    override fun getUrl(): String {
        val cached = cachedUrl
        if (cached != null) {
            return cached
        }
        // A null preference value becomes an empty string, so the cache is filled and preferences
        // are not read again.
        val lane = com.bytedance.ies.d.a_2.a(application).a("env_lane_key", "") ?: ""
        cachedUrl = lane
        return lane
    }

    override fun getHeaders(): Map<String, String>? {
        // PPE is checked before BOE: a mode-2 lane "x" gives X-Use-Ppe=1 and X-Tt-Env=x, a mode-1
        // lane gives only X-Tt-Env, and anything else adds no headers.
        return if (isPpeEnabled) {
            mapOf(
                    "X-Use-Ppe" to "1",
                    "X-Tt-Env" to getUrl()
            )
        } else if (isBoeEnabled) {
            mapOf("X-Tt-Env" to getUrl())
        } else null
    }

    /**
     * BOE is mode 1 and PPE mode 2; either counts only with a lane url.
     */
    val isBoeEnabled: Boolean
        get() = INetwork.NetworkEnv.NetworkEnvCompat.isModeOneWithUrl(this)

    val isPpeEnabled: Boolean
        get() = INetwork.NetworkEnv.NetworkEnvCompat.isModeTwoWithUrl(this)

    /**
     * True on the online environment, when no BOE or PPE lane is chosen.
     */
    override fun isSecure(): Boolean {
        return INetwork.NetworkEnv.NetworkEnvCompat.isDefaultModeEmpty(this)
    }

    fun initContext(context: Context) {
        application = if (context is Application) {
            context
        } else {
            // Falls back to AppInfo2's application when the context's applicationContext is not an
            // Application.
            context.applicationContext as? Application ?: AppInfo2.instance.getApplication()
        }
    }

    fun removeInterceptor(networkApi: NetworkApi) {
        // Removes the first equal entry, and does nothing if the list does not hold it.
        interceptors.remove(networkApi)
    }
}
