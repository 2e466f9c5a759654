package com.ss.android.ugc.playerkit.url.loader;

/**
 * What a url loader gave: the url to play (or its cache key) and whether to decode in hardware.
 */
public class UrlLoaderResult {
    public final Object value;
    public boolean hardwareDecode;

    public UrlLoaderResult(Object value) {
        this.value = value;
    }
}
