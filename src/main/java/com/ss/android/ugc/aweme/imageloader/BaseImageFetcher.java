package com.ss.android.ugc.aweme.imageloader;

import com.bytedance.lighten.core.listener.ImageFetcher;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * An image fetcher of the app, with the post-processor its images go through.
 */
public abstract class BaseImageFetcher implements ImageFetcher {
    public Postprocessor mPostProcessor;
}
