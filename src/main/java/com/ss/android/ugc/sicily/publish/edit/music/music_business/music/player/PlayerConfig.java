package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.player;

/**
 * Which player the music is played with, as the music monitors report it.
 */
public final class PlayerConfig {

    private PlayerConfig() {
    }

    /**
     * MusicPlayer always plays through the engine's SdkPlayer, the TT video engine player, so there
     * is no other player to report.
     */
    public static boolean isUseTTPlayer() {
        return true;
    }
}
