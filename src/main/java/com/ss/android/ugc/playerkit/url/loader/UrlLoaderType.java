package com.ss.android.ugc.playerkit.url.loader;

/**
 * One kind of url loader in the player's loader chain.
 */
public interface UrlLoaderType {
    /** The last loader of every chain: the request's first url as it is. */
    UrlLoaderType DEFAULT = new UrlLoaderType() {
        @Override
        public UrlLoaderResult loadUrl(UrlLoaderChain chain) {
            String[] urls = chain.getUrlRequest().urls;
            return new UrlLoaderResult(urls != null && urls.length > 0 ? urls[0] : null);
        }

        @Override
        public UrlLoaderResult loadSource(UrlLoaderChain chain) {
            return loadUrl(chain);
        }

        @Override
        public UrlLoaderResult loadPlugin(UrlLoaderChain chain) {
            return loadUrl(chain);
        }
    };

    UrlLoaderResult loadUrl(UrlLoaderChain chain);

    UrlLoaderResult loadSource(UrlLoaderChain chain);

    UrlLoaderResult loadPlugin(UrlLoaderChain chain);

    /** What a loader sees of its chain: the request, and the loaders after it through proceed. */
    interface UrlLoaderChain {
        UrlLoaderRequest getUrlRequest();

        UrlSourceRequest getSourceRequest();

        UrlPluginRequest getPluginRequest();

        UrlLoaderResult proceed(UrlLoaderRequest request);
    }
}
