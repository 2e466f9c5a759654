package com.ss.android.ugc.sicily.network.impl.mock

import android.app.Application
import android.content.Context
import com.bytedance.retrofit2.a.a_2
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
     * Each read builds a new interceptor instance.
     */
    val interceptor: a_2
        get() {
            return NetworkEnvSwitchInterceptor()
        }

    /**
     * The stored value defaults to 0 when the key is absent. Once cached it is never read again
     * here, so later preference changes have no effect.
     */
    override val mode: Int
        get() {
            val cached = cachedMode
            if (cached != null) {
                return cached
            }
            val mode = com.bytedance.ies.d.a_2.a(application).a("env_type_key", 0)
            cachedMode = mode
            return mode
        }

    override val url: String
        get() {
            val cached = cachedUrl
            if (cached != null) {
                return cached
            }
            // A null stored lane becomes an empty string, which is cached like any other value.
            val lane = com.bytedance.ies.d.a_2.a(application).a("env_lane_key", "") ?: ""
            cachedUrl = lane
            return lane
        }

    /**
     * PPE is checked before BOE, so PPE headers win when both flags hold. Null means no extra
     * headers are added.
     */
    override val headers: Map<String, String>?
        get() {
            return if (isPpeEnabled) {
                mapOf(
                        "X-Use-Ppe" to "1",
                        "X-Tt-Env" to url
                )
            } else if (isBoeEnabled) {
                mapOf("X-Tt-Env" to url)
            } else null
        }

    /**
     * mode and url pass this field to the preference reader, so call this before reading them.
     */
    fun initContext(context: Context) {
        application = if (context is Application) {
            context
        } else {
            context.applicationContext as? Application ?: AppInfo2.instance.getApplication()
        }
    }

    fun removeInterceptor(networkApi: NetworkApi) {
        interceptors.remove(networkApi)
    }
}
