package com.ss.android.ugc.playerkit.url.loader;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayerPlugin;

/**
 * A request to load the url of a player plugin; loaders answer it through loadPlugin.
 */
public class UrlPluginRequest extends UrlLoaderRequest {
    public final PlayerPlugin plugin;

    public UrlPluginRequest(PlayerPlugin plugin, String[] urls) {
        super(null, null, urls);
        this.plugin = plugin;
    }
}
