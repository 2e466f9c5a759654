/*
 * Exposes feed preload limits (an item count, a size and an image count) taken from the settings
 * key feed_preload_config. Each public getter and the private config property first call
 * PatchProxy with their own id, and return its result when it reports support. Otherwise a getter
 * reads config, which resolves configLazy on first use and reuses that PreloadConfig on every
 * later read.
 */
package com.ss.android.ugc.core.feed.ab

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotation.DefaultValue
import com.google.gson.annotations.SerializedName

object FeedVideoPreloadConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @DefaultValue
    @JvmField
    val DEFAULT = PreloadConfig()

    // Read once from the settings, falling back to DEFAULT when nothing is configured.
    private val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE takes no lock. This block runs on the first read of
        // configLazy.value, and a supported proxy result here is kept just like a settings value.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 42176)
        if (result.isSupported) {
            result.result as PreloadConfig
        } else SettingsManager.getInstance()
                .getValueOrDefault("feed_preload_config", PreloadConfig::class.java, DEFAULT) ?: defaultConfig
    }

    val defaultConfig: PreloadConfig
        get() = DEFAULT

    fun getPreloadCount2(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 42179)
        return if (result.isSupported) {
            (result.result as Int).toInt()
        } else {
            // With no settings entry this is 0, the data class default.
            config.preloadCount
        }
    }

    fun getPreloadSize2(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 42178)
        return if (result.isSupported) {
            (result.result as Int).toInt()
        } else {
            // The default is 500 * 1024 = 512000.
            config.preloadSize
        }
    }

    fun getPreloadImageCount2(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 42177)
        return if (result.isSupported) {
            (result.result as Int).toInt()
        } else {
            // The default is 1.
            config.preloadImageCount
        }
    }

    private val config: PreloadConfig
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 42180)
            return if (result.isSupported) {
                result.result as PreloadConfig
            } else {
                // This is reached only when the proxy is not supported, so the settings lookup
                // happens on the first getter call, not when the object is created.
                configLazy.value
            }
        }

    data class PreloadConfig(
        @SerializedName("preload_count") val preloadCount: Int = 0,
        @SerializedName("preload_size") val preloadSize: Int = 500 * 1024,
        @SerializedName("preload_image_count") val preloadImageCount: Int = 1) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
