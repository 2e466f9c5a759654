package com.ss.android.ugc.playerkit.url.loader;

/**
 * One kind of url loader in the player's loader chain.
 */
public interface UrlLoaderType {
}
