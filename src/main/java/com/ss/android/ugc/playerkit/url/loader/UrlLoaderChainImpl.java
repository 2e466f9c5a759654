package com.ss.android.ugc.playerkit.url.loader;

import java.util.List;

/**
 * Runs the loaders from index on: each gets the chain of the loaders after it, so it may answer
 * the request itself or proceed. Past the last loader the default one answers.
 */
public class UrlLoaderChainImpl implements UrlLoaderType.UrlLoaderChain {
    private final List<UrlLoaderType> loaders;
    private final UrlLoaderRequest request;
    private final int index;

    public UrlLoaderChainImpl(List<UrlLoaderType> loaders, UrlLoaderRequest request, int index) {
        this.loaders = loaders;
        this.request = request;
        this.index = index;
    }

    @Override
    public UrlLoaderRequest getUrlRequest() {
        return request;
    }

    @Override
    public UrlSourceRequest getSourceRequest() {
        return request instanceof UrlSourceRequest ? (UrlSourceRequest) request : null;
    }

    @Override
    public UrlPluginRequest getPluginRequest() {
        return request instanceof UrlPluginRequest ? (UrlPluginRequest) request : null;
    }

    @Override
    public UrlLoaderResult proceed(UrlLoaderRequest request) {
        UrlLoaderType loader = index < loaders.size() ? loaders.get(index) : UrlLoaderType.DEFAULT;
        UrlLoaderChainImpl next = new UrlLoaderChainImpl(loaders, request, index + 1);
        if (request instanceof UrlSourceRequest) {
            return loader.loadSource(next);
        }
        if (request instanceof UrlPluginRequest) {
            return loader.loadPlugin(next);
        }
        return loader.loadUrl(next);
    }
}
