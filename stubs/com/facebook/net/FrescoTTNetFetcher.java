// Stand-in for the maker's TTNet network fetcher of Fresco (com.facebook.net). Keeps the
// interceptor provider the app installs; no network stack stands behind it.
package com.facebook.net;

public class FrescoTTNetFetcher {
    public static FetcherInterceptorProvider interceptorProvider;

    /** Gives the interceptor each fetch goes through. */
    public interface FetcherInterceptorProvider {
        FetcherInterceptor getInterceptor();
    }

    /** Sees each fetch. */
    public interface FetcherInterceptor {
    }

    /** Installs the interceptor provider. */
    public static void a(FetcherInterceptorProvider provider) {
        interceptorProvider = provider;
    }
}
