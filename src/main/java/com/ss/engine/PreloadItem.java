package com.ss.engine;

/**
 * One preload asked of the data loader: the first preloadSize bytes of the media under key, from
 * the first of its urls that answers. The listener hears how the task ends.
 */
public class PreloadItem {
    public final String key;
    public final String videoId;
    public final long preloadSize;
    public final String[] urls;
    public PreloadTaskListener listener;

    public PreloadItem(String key, String videoId, long preloadSize, String[] urls) {
        this.key = key;
        this.videoId = videoId;
        this.preloadSize = preloadSize;
        this.urls = urls;
    }
}
