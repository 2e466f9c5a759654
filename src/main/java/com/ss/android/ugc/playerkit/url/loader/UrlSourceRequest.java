package com.ss.android.ugc.playerkit.url.loader;

import com.ss.android.ugc.playerkit.simapicommon.model.PlaySource;

/**
 * A request to load the url of a play source; loaders answer it through loadSource.
 */
public class UrlSourceRequest extends UrlLoaderRequest {
    public final PlaySource source;

    public UrlSourceRequest(PlaySource source, String[] urls) {
        super(null, null, urls);
        this.source = source;
    }
}
