/*
 * Serves the preload count and size from the "video_preload_config" setting, which is parsed into
 * a PreloadConfig on the first getter call and then cached for the object's lifetime. When no
 * value is returned, DEFAULT applies.
 */
package com.ss.android.ugc.sicily.video.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotation.DefaultValue
import com.google.gson.annotations.SerializedName
import kotlin.LazyThreadSafetyMode

object DetailVideoPreloadConfig {

    @DefaultValue
    private val DEFAULT = PreloadConfig()

    fun getDefault() = DEFAULT

    fun getPreloadSize(): Int {
        return getConfig().preloadSize
    }

    fun getPreloadCount(): Int {
        return getConfig().preloadCount
    }

    private fun getConfig() = configLazy.value

    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        SettingsManager.getInstance().getValueOrDefault<PreloadConfig>(
            "video_preload_config",
            PreloadConfig::class.java,
            DEFAULT
        )
            ?: getDefault()
    }

    /**
     * The defaults are 3 for the count and 500 * 1024 = 512000 for the size. The lazy has no
     * synchronization, so the first getter call should come from one thread.
     */
    data class PreloadConfig(
        @SerializedName("preload_count")
        val preloadCount: Int = 3,
        @SerializedName("preload_size")
        val preloadSize: Int = 500 * 1024,
    )
}
