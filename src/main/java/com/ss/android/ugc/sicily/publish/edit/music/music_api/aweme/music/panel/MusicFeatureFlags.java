package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

/**
 * What the music list may do on its own, asked by the list from its host panel.
 */
@Metadata
public interface MusicFeatureFlags {

    boolean shouldAutoPlay();

    boolean isAutoPlayBlocked();

    boolean canUnselectMusic();

    boolean isOnlineAllowed();

    boolean isLocalAllowed();

    void onMoreMusicClick();

    /**
     * unselect is true when the tap is to unselect the music, false when unselecting is not allowed.
     */
    void onSelectedMusicClick(String musicId, boolean unselect);
}
