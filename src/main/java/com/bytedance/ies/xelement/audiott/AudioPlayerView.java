/*
 * Holds one AudioEnginePlayer in a FrameLayout and forwards each getter and setter to it
 * unchanged. The view issues no play, pause or release itself; callers reach those, and listener
 * registration, through getPlayer.
 */
package com.bytedance.ies.xelement.audiott;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AudioPlayerView extends FrameLayout {

    public final AudioEnginePlayer player;

    public final AudioEnginePlayer getPlayer() {
        return this.player;
    }

    public int getDuration() {
        return this.player.getDuration();
    }

    public int getCurrentTime() {
        return this.player.getCurrentTime();
    }

    public String getCurrentSrcId() {
        return this.player.getCurrentSrcId();
    }

    public long getPlayBitrate() {
        return this.player.getPlayBitrate();
    }

    public long getCacheDuration() {
        return this.player.getCacheDuration();
    }

    public int getPlaybackState() {
        return this.player.getPlaybackState();
    }

    public void setAudioPlay(boolean audioPlay) {
        this.player.setAudioPlay(audioPlay);
    }

    public void setPlayerType(AudioEnginePlayer.PlayerType type) {
        this.player.setPlayerType(type);
    }

    public void setLoop(boolean loop) {
        this.player.setLoop(loop);
    }

    /**
     * Returns before parsing or loading, which the player posts to the main thread.
     */
    public void setSrc(String src) {
        this.player.setSrc(src);
    }

    /**
     * setLocalURL and setDirectURL go straight to the engine and do nothing before setSrc has
     * created one.
     */
    public void setLocalURL(String localUrl) {
        this.player.setLocalURL(localUrl);
    }

    public void setDirectURL(String url) {
        this.player.setDirectURL(url);
    }

    public void setCustomHeaders(String headersJson) {
        this.player.setCustomHeaders(headersJson);
    }

    public AudioPlayerView(Context context, AudioEnginePlayer player) {
        super(context);
        this.player = player;
    }

    // Default-argument constructor: bit 2 of the mask means no player was passed.
    public AudioPlayerView(Context context, AudioEnginePlayer player, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 builds a new player on the given context and ignores the player
        // argument, while mask 0 uses the argument as given.
        this(context, (mask & 2) != 0 ? new AudioEnginePlayer(context) : player);
    }
}
