/*
 * Holds a playback flag, which is on by default, and an optional list of URL loader types, both
 * read by the parent SimKitConfigBuilder.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.ss.android.ugc.playerkit.url.loader.UrlLoaderType;

import java.util.List;

public class PlaybackConfig {

    public final SimKitConfigBuilder config;
    public boolean enabled = true;
    public List<UrlLoaderType> items;

    public PlaybackConfig(SimKitConfigBuilder builder) {
        config = builder;
    }
}
