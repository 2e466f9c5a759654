package com.ss.android.ugc.playerkit.url.loader;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

/**
 * What a url loader chain is asked to load: the item, its stream format and its urls.
 */
public class UrlLoaderRequest {
    public final PlayItem playItem;
    public final String format;
    public final String[] urls;

    public UrlLoaderRequest(PlayItem playItem, String format, String[] urls) {
        this.playItem = playItem;
        this.format = format;
        this.urls = urls;
    }
}
