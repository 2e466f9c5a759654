/*
 * Reads the "video_adapt_config" setting into an AdaptConfig once, on the first getConfig call,
 * and falls back to DEFAULT (both plans 0) when the settings return nothing. The lazy has no
 * synchronization, so that first call should come from a single thread.
 */
package com.ss.android.ugc.sicily.video.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotation.DefaultValue
import com.google.gson.annotations.SerializedName
import kotlin.LazyThreadSafetyMode

object DetailVideoAdaptConfig {

    @DefaultValue
    private val DEFAULT = AdaptConfig()

    fun getConfig() = configLazy.value

    fun getDefault() = DEFAULT

    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        SettingsManager.getInstance().getValueOrDefault<AdaptConfig>(
            "video_adapt_config",
            AdaptConfig::class.java,
            DEFAULT
        )
            ?: getDefault()
    }

    data class AdaptConfig(
        @SerializedName("adapt_plan")
        val adaptPlan: Int = 0,
        @SerializedName("trim_plan")
        val trimPlan: Int = 0
    )
}
