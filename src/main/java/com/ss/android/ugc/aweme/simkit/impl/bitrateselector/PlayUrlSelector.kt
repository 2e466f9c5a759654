/*
 * Resolves the play URL for non-looping configs through two url loader chains.
 * onPlayerStateChanged first tries a cached URL from common config, then a first tag that is not
 * an http or mdl URL, then the primary chain; a usable result marks position -2.
 * onPlayerStateCleared then runs the secondary chain unless the type is 2, the config is looping
 * or position is -2, and it stores the url key, hardware decode flag and ratio. In both methods, a
 * failed PlayItem conversion sets position -1.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector

import android.text.TextUtils
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.SimKitService
import com.ss.android.ugc.aweme.simkit.impl.cachehook.CacheUrlLoader
import com.ss.android.ugc.aweme.simkit.impl.cachehook.ProxyUrlHook
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry
import com.ss.android.ugc.aweme.video.preload.VideoPreloader
import com.ss.android.ugc.playerkit.utils.PlayerModelConverter
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderChainImpl
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderRequest
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType

class PlayUrlSelector : ExtendedPlayListener {

    /**
     * Filled with the configured preload sources, then DEFAULT appended last.
     */
    var primaryLoaders: MutableList<UrlLoaderType> = mutableListOf()

    var secondaryLoaders: MutableList<UrlLoaderType> = mutableListOf()

    /**
     * Built once per instance from the config at construction. The secondary list gets one cache
     * loader chosen by the preloader experiment, CacheUrlLoader for VideoCache and otherwise
     * ProxyUrlHook with the configured cache key, followed by DEFAULT.
     */
    init {

        if (ISimKitService.getInstance().config.commonConfig.preloadSources != null) {
            primaryLoaders.addAll(ISimKitService.getInstance().config.commonConfig.preloadSources)
        }

        if (ISimKitService.getInstance().config.preloaderExperiment.loaderType == VideoPreloader.LoaderType.VideoCache) {
            secondaryLoaders.add(CacheUrlLoader(PreloadRegistry.getInstance()))
        } else {
            secondaryLoaders.add(
                ProxyUrlHook(
                    PreloadRegistry.getInstance(),
                    ISimKitService.getInstance().config.commonConfig.cacheKey
                )
            )
        }
        primaryLoaders.add(UrlLoaderType.DEFAULT)
        secondaryLoaders.add(UrlLoaderType.DEFAULT)
    }

    override fun onStatusChanged(
        selectType: Int,
        selectTiming: Int,
        newStreamOptions: PlayConfig.StreamOptions
    ) {
    }


    override fun onPlayerStateCleared(
        selectType: Int,
        selectTiming: Int,
        playConfig: PlayConfig?
    ) {
        // Type 2, looping configs and URLs already resolved by onPlayerStateChanged skip the
        // secondary chain.
        if (selectType == 2) {
            return
        }
        playConfig ?: return
        if (playConfig.looping) {
            return
        }
        // -2 marks a URL that is already resolved
        if (playConfig.position == -2) {
            return
        }
        val playItem: PlayItem =
            PlayerModelConverter.toSimVideoInfo(playConfig, selectTiming) ?: run {
                playConfig.position = -1
                return
            }
        // selectedInfo must be non-null here, or the assertion throws. A loader value that is not
        // a String stores an empty urlKey.
        val urlLoaderRequest =
            UrlLoaderRequest(playItem, playConfig.selectedInfo!!.format, playConfig.selectedInfo!!.tags?.toTypedArray() ?: arrayOf())
        val loaderResult = UrlLoaderChainImpl(secondaryLoaders, urlLoaderRequest, 0).proceed(urlLoaderRequest)
        playConfig.selectedInfo!!.urlKey = loaderResult.value as? String ?: ""
        playConfig.selectedInfo!!.hardwareDecode = loaderResult.hardwareDecode
        playConfig.selectedInfo!!.checksum = playItem.ratio
    }

    override fun onPlayerStateChanged(selectType: Int, selectTiming: Int, playConfig: PlayConfig?) {
        playConfig ?: return
        if (playConfig.looping) {
            return
        }
        val playItem: PlayItem =
            PlayerModelConverter.toSimVideoInfo(playConfig, selectTiming) ?: run {
                playConfig.position = -1
                return
            }
        // A non-empty cached URL from common config wins outright: sampleRate is 1 when the item
        // hits the cache and 0 otherwise.
        if(
            ISimKitService.getInstance().config != null &&
            ISimKitService.getInstance().config.commonConfig != null &&
            ISimKitService.getInstance().config.commonConfig.hasCachedUrl(playItem) &&
            !TextUtils.isEmpty(ISimKitService.getInstance().config.commonConfig.getCachedUrl(playItem))) {
            playConfig.selectedInfo!!.urlKey = ISimKitService.getInstance().config.commonConfig.getCachedUrl(playItem)
            if(ISimKitService.getInstance().config.commonConfig.isHitCache(playItem)) {
                playConfig.selectedInfo!!.sampleRate = 1
            } else {
                playConfig.selectedInfo!!.sampleRate = 0
            }
            playConfig.position = -2
            return
        }

        // A first tag that is neither an http nor an mdl URL is used as the play URL directly
        if (playConfig.selectedInfo != null && !TextUtils.isEmpty(playConfig.selectedInfo?.tags?.firstOrNull()) && playConfig.bgmInfos.isNullOrEmpty()) {
            val url = playConfig.selectedInfo!!.tags!![0]
            if (!url?.startsWith("http")!! && !url?.startsWith("mdl:")!!) {
                playConfig.selectedInfo!!.urlKey = url.toString()
                playConfig.position = -2
                return
            }
        }

        // The primary result is used only when it is non-empty and neither http nor mdl; otherwise
        // selectedInfo is left as it is, and position is not set to -2, so the later cleared call
        // runs the secondary chain.
        val urlLoaderRequest =
            UrlLoaderRequest(playItem, playConfig.selectedInfo!!.format, playConfig.selectedInfo!!.tags?.toTypedArray() ?: arrayOf())
        val loaderChain = UrlLoaderChainImpl(primaryLoaders, urlLoaderRequest, 0)
        try {
            val loaderResult = loaderChain.proceed(urlLoaderRequest)
            val url = loaderResult?.value as? String ?: ""
            if (!TextUtils.isEmpty(url) && !url?.startsWith("http")!! && !url?.startsWith("mdl:")!!) {
                playConfig.selectedInfo!!.urlKey = url.toString()
                playConfig.selectedInfo!!.hardwareDecode = loaderResult.hardwareDecode
                playConfig.selectedInfo!!.checksum = playItem.ratio
                playConfig.position = -2
            }
        } catch (e : Throwable) {
            // Loader failures leave the selected URL unchanged
        }
    }

}
