/*
 * Supplies the playback URL for the player's URL loader chain, for three kinds of request: plain
 * URL lists, PlaySource objects and PlayerPlugin objects. loadSource and loadPlugin first turn
 * their input into a PlayItem with convertSource or convertTask. All three loaders then ask the
 * optional IPlayerCacheKeyProvider for a key, and only if it yields nothing usable do they ask the
 * VideoPreloader for a proxy URL. The cache and urlProxy fields set by the constructor are the
 * only instance state, and all three loaders share them. Each method first calls PatchProxy.proxy
 * and returns its result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.simkit.impl.cachehook;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.SimKitLogger;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerCacheKeyProvider;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderRequest;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderResult;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType;
import com.ss.android.ugc.playerkit.url.loader.UrlPluginRequest;
import com.ss.android.ugc.playerkit.url.loader.UrlSourceRequest;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayerPlugin;
import com.ss.android.ugc.playerkit.simapicommon.model.PlaySource;

import java.util.ArrayList;
import java.util.List;

public class ProxyUrlHook implements UrlLoaderType {
    /**
     * Shared by every PatchProxy.proxy call in this class, instance and static alike; each call
     * also passes its own numeric id.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Dereferenced without a null check whenever urlProxy is null or yields no key, so it must be
     * set before any loader runs.
     */
    public VideoPreloader cache;
    /**
     * Optional; when null, the loaders skip the key lookup and go straight to the preloader.
     */
    public IPlayerCacheKeyProvider urlProxy;

    @Override
    public UrlLoaderResult loadUrl(UrlLoaderType.UrlLoaderChain chain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeRedirect, false, 38900);
        if (result.isSupported) {
            return (UrlLoaderResult) result.result;
        }
        UrlLoaderRequest request = chain.getUrlRequest();
        PlayItem supportUrls = request.playItem;
        // Items that opt out of MDL and video cache get the first raw URL as is, e.g. urls {a, b}
        // returns a. A null item skips this bypass and takes the proxy path with a null item.
        if (supportUrls != null && !supportUrls.isUseMdlAndVideoCache()) {
            String[] arrayUrl = request.urls;
            // An opted-out item with a null or empty URL array falls through to the proxy path
            // below.
            if (arrayUrl != null && arrayUrl.length > 0) {
                return new UrlLoaderResult(arrayUrl[0]);
            }
        }
        Object proxyUrl = null;
        if (urlProxy != null) {
            Object o = urlProxy.getCacheKey(supportUrls);
            // A key whose toString is empty counts as no key, so the preloader fallback still
            // runs.
            if (o != null && !TextUtils.isEmpty(o.toString())) {
                proxyUrl = o;
            }
        }
        if (proxyUrl == null) {
            // The second argument here is the item's bit-rated ratio URI, whereas loadSource and
            // loadPlugin pass the source id.
            proxyUrl = this.cache.getProxyUrl(supportUrls, supportUrls != null ? supportUrls.getBitRatedRatioUri() : null, request.urls);
        }
        // The cache-hit size is only computed and logged in debug builds; it is 0 when
        // PreloadRegistry has no instance.
        if (SimKitService.getInstance2().getConfig().getAppConfig().isDebug()) {
            VideoPreloader preloaderProxy = PreloadRegistry.getInstance();
            long hitCacheSize = preloaderProxy != null ? preloaderProxy.getCachedBitrateSize(supportUrls) : 0;
            SimKitLogger.logDebug("<SimKitImpl><EngineCacheUrlHook>", "EngineCacheUrlHook: hitCacheSize:" + hitCacheSize + " ,proxyUrl:" + proxyUrl);
        }

        return new UrlLoaderResult(proxyUrl);
    }

    @Override
    public UrlLoaderResult loadSource(UrlLoaderChain chain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeRedirect, false, 38902);
        if (result.isSupported) {
            return (UrlLoaderResult) result.result;
        }
        UrlSourceRequest request = chain.getSourceRequest();
        // A null source converts to a null item, which still goes through the key lookup and the
        // preloader.
        PlayItem supportUrls = convertSource(request.source);
        Object proxyUrl = null;
        if (urlProxy != null) {
            Object o = urlProxy.getCacheKey(supportUrls);
            if (o != null && !TextUtils.isEmpty(o.toString())) {
                proxyUrl = o;
            }
        }
        if (proxyUrl == null) {
            proxyUrl = this.cache.getProxyUrl(supportUrls, supportUrls != null ? supportUrls.getSourceId() : null, request.urls);
        }
        if (SimKitService.getInstance2().getConfig().getAppConfig().isDebug()) {
            VideoPreloader preloaderProxy = PreloadRegistry.getInstance();
            long hitCacheSize = preloaderProxy != null ? preloaderProxy.getCachedBitrateSize(supportUrls) : 0;
            SimKitLogger.logDebug("<SimKitImpl><EngineCacheUrlHook>", "EngineCacheUrlHook: hitCacheSize:" + hitCacheSize + " ,proxyUrl:" + proxyUrl);
        }

        return new UrlLoaderResult(proxyUrl);
    }

    @Override
    public UrlLoaderResult loadPlugin(UrlLoaderChain chain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeRedirect, false, 38899);
        if (result.isSupported) {
            return (UrlLoaderResult) result.result;
        }
        UrlPluginRequest request = chain.getPluginRequest();
        //定义一个才plugin转PlayItem的转化函数 取出url cache 再包装缓存返回
        PlayItem supportUrls = convertTask(request.plugin);
        Object proxyUrl = null;
        if (urlProxy != null) {
            Object o = urlProxy.getCacheKey(supportUrls);
            if (o != null && !TextUtils.isEmpty(o.toString())) {
                proxyUrl = o;
            }
        }
        if (proxyUrl == null) {
            // After convertTask the source id equals the plugin's url key, so that key is what the
            // preloader receives.
            proxyUrl = this.cache.getProxyUrl(supportUrls, supportUrls != null ? supportUrls.getSourceId() : null, request.urls);
        }
        if (SimKitService.getInstance2().getConfig().getAppConfig().isDebug()) {
            VideoPreloader preloaderProxy = PreloadRegistry.getInstance();
            long hitCacheSize = preloaderProxy != null ? preloaderProxy.getCachedBitrateSize(supportUrls) : 0;
            SimKitLogger.logDebug("<SimKitImpl><EngineCacheUrlHook>", "EngineCacheUrlHook: hitCacheSize:" + hitCacheSize + " ,proxyUrl:" + proxyUrl);
        }

        return new UrlLoaderResult(proxyUrl);
    }

    public ProxyUrlHook(VideoPreloader videoCache, IPlayerCacheKeyProvider urlProxy) {

        this.cache = videoCache;
        this.urlProxy = urlProxy;
    }

    /**
     * Builds a PlayItem by copying a plugin's fields. Null object fields are skipped so the item
     * keeps its defaults, while height, width and size are always copied. The url key fills both
     * the source id and the url key. Returns null for a null plugin.
     */
    public static PlayItem convertTask(PlayerPlugin task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeRedirect, true, 38901);
        if (result.isSupported) {
            return (PlayItem) result.result;
        } else if (task == null) {
            return null;
        } else {
            PlayItem playItem = new PlayItem();
            if (task.getUrlKey() != null) {
                playItem.setSourceId(task.getUrlKey());
            }
            if (task.getFileHash() != null) {
                playItem.setFileHash(task.getFileHash());
            }
            playItem.setHeight(task.getHeight());
            playItem.setWidth(task.getWidth());
            playItem.setSize(task.getSize());
            if (task.getUri() != null) {
                playItem.setUri(task.getUri());
            }
            //UrlKey
            if (task.getUrlKey() != null) {
                playItem.setUrlKey(task.getUrlKey());
            }
            //urlList
            if (task.getUrlList() != null) {
                playItem.setUrlList(task.getUrlList());
            }
            //ak
            if (task.getaK() != null) {
                playItem.setaK(task.getaK());
            }
            return playItem;
        }
    }

    /**
     * Builds a minimal PlayItem from a PlaySource: the source id from the sub id, the single URL
     * wrapped in a one-element list, and the URI if present. Returns null for a null source.
     */
    public static PlayItem convertSource(PlaySource source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeRedirect, true, 38898);
        if (result.isSupported) {
            return (PlayItem) result.result;
        } else if (source == null) {
            return null;
        } else {
            PlayItem playItem = new PlayItem();
            // String.valueOf turns the sub id into text, e.g. a sub id of 7 becomes "7". It is set
            // without the null check that the URL and URI get.
            playItem.setSourceId(String.valueOf(source.getSubId()));
            if (source.getUrl() != null) {
                List<String> urlList = new ArrayList<>();
                urlList.add(source.getUrl());
                playItem.setUrlList(urlList);
            }

            if (source.getUri() != null) {
                playItem.setUri(source.getUri());
            }

            return playItem;
        }
    }


}
