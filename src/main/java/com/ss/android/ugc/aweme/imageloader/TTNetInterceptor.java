package com.ss.android.ugc.aweme.imageloader;

import com.facebook.net.FrescoTTNetFetcher;

/**
 * The interceptor the image fetches go through.
 */
public class TTNetInterceptor implements FrescoTTNetFetcher.FetcherInterceptor {
}
