package com.ss.android.ugc.aweme.video.preload;

/**
 * Wraps the injected preload config before the preloader uses it.
 */
public interface IVideoPreloadConfigInjectWrapper {
    IVideoPreloadConfig wrap(IVideoPreloadConfig config);
}
