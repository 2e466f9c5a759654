/*
 * Supplies two integers, recent and limitDuration, from the settings key
 * "profile_publish_filter_config", falling back to built-in defaults. getRecent2 and
 * getLimitDuration2 both read through getConfig, which resolves configLazy. The lazy's initializer
 * is FilterConfigLoader, which asks SettingsManager for the stored value. The loaded value is
 * cached, so later settings changes are not seen. Every method first lets PatchProxy answer in
 * place of its own body.
 */
package com.ss.android.ugc.core.profile.ab

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotation.DefaultValue
import com.google.gson.annotations.SerializedName

object ProfilePublishFilterConfig {

    /**
     * Defaults are 60 * 1000 = 60000 for recent and 120 * 1000 = 120000 for limitDuration; the
     * SerializedName keys map the stored JSON fields onto them.
     */
    data class FilterConfig(
        @SerializedName("recent")
        val recent: Int = 60 * 1000,
        @SerializedName("limit_duration")
        val limitDuration: Int = 120 * 1000
    )

    @DefaultValue
    @JvmField
    val defaultFilterConfig = FilterConfig()

    /**
     * NONE mode takes no lock, so two threads reading it at first use could each run
     * FilterConfigLoader; after that the first result is reused.
     */
    private val configLazy = lazy(LazyThreadSafetyMode.NONE, FilterConfigLoader)

    /**
     * Always returns defaultFilterConfig; FilterConfigLoader uses it as the last fallback.
     */
    fun getFilterConfig(): FilterConfig {
        return defaultFilterConfig
    }

    fun getRecent2(): Int {
        val isSupported = PatchProxy.proxy(
            arrayOf(),
            this,
            patchRedirect,
            false,
            42629
        )
        // When the proxy handles the call, its result is cast to Int and the config is never
        // loaded.
        if (isSupported.isSupported) {
            return isSupported.result as Int
        }
        return getConfig().recent
    }


    fun getLimitDuration2(): Int {
        val isSupported = PatchProxy.proxy(
            arrayOf(),
            this,
            patchRedirect,
            false,
            42628
        )
        if (isSupported.isSupported) {
            return isSupported.result as Int
        }
        return getConfig().limitDuration
    }

    private fun getConfig(): FilterConfig {
        val isSupported = PatchProxy.proxy(
            arrayOf(),
            this,
            patchRedirect,
            false,
            42630
        )
        if (isSupported.isSupported) {
            return isSupported.result as FilterConfig
        }
        return configLazy.value
    }


    object FilterConfigLoader : (() -> FilterConfig) {
        override fun invoke(): FilterConfig {
            val isSupported =
                PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42627)
            if (isSupported.isSupported) {
                return isSupported.result as FilterConfig
            }
            // A missing setting yields defaultFilterConfig; a null result from the cast falls
            // through to getFilterConfig, which gives that same default.
            return SettingsManager.getInstance().getValueOrDefault(
                "profile_publish_filter_config",
                FilterConfig::class.java,
                defaultFilterConfig
            ) as FilterConfig? ?: ProfilePublishFilterConfig.getFilterConfig()
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

}
