/*
 * Pairs a MediaSource with an ExtendedPlayListener; the field named player holds the source, and
 * the field named source holds the listener.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.playerkit.model.MediaSource;

public class PlayerBinding {
    public MediaSource player;
    public ExtendedPlayListener source;

    public PlayerBinding(MediaSource mediaSource, ExtendedPlayListener extendedPlayListener) {
        this.player = mediaSource;
        this.source = extendedPlayListener;
    }
}
