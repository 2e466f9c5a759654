package com.ss.android.ugc.aweme.imageloader;

/**
 * The app's image fetcher.
 */
public class ImageFetcherImpl extends BaseImageFetcher {
}
