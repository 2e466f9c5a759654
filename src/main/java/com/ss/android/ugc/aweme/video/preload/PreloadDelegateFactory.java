/*
 * Builds the PreloadDelegate for a given loader type and preload config.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadDelegateFactory {
    PreloadDelegate createDelegate(VideoPreloader.LoaderType loaderType, IVideoPreloadConfig config);
}
