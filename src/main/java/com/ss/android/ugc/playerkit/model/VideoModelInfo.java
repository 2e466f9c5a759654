package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;

/**
 * The engine video model a source was built from: the source it plays and the bitrates it offers.
 */
public class VideoModelInfo {
    public String sourceId;
    public DubbingProvider dubbingProvider;

    public VideoModelInfo(String sourceId, DubbingProvider dubbingProvider) {
        this.sourceId = sourceId;
        this.dubbingProvider = dubbingProvider;
    }
}
