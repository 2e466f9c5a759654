package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import kotlin.Metadata;

@Metadata
public interface IMusicHttpsSwitch {
    /**
     * Whether music URLs are to be switched to https.
     */
    boolean isNeedToSwitchToHttps();
}
