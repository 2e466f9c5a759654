package com.ss.android.ugc.aweme.simkit.impl.cachehook;

import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderRequest;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderResult;
import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType;

/**
 * The loader of the video cache: asks the preloader for its proxy url of the item, and passes
 * the request on when the preloader gives none.
 */
public class CacheUrlLoader implements UrlLoaderType {
    public final VideoPreloader cache;

    public CacheUrlLoader(VideoPreloader cache) {
        this.cache = cache;
    }

    @Override
    public UrlLoaderResult loadUrl(UrlLoaderChain chain) {
        UrlLoaderRequest request = chain.getUrlRequest();
        Object proxyUrl = request.playItem != null ? cache.callPreloader(request.playItem, "getProxyUrl", request.urls) : null;
        if (proxyUrl != null && proxyUrl.toString().length() > 0) {
            return new UrlLoaderResult(proxyUrl);
        }
        return chain.proceed(request);
    }

    @Override
    public UrlLoaderResult loadSource(UrlLoaderChain chain) {
        return chain.proceed(chain.getUrlRequest());
    }

    @Override
    public UrlLoaderResult loadPlugin(UrlLoaderChain chain) {
        return chain.proceed(chain.getUrlRequest());
    }
}
