/*
 * Defines the listener attached to the audio player by merging playback actions and queue change
 * events, then adding an attach step through setCallback(AttachInfo) and its counterpart onDetach.
 * The nested Provider hands out instances on demand. PlayerListenerKt holds static no-op bodies
 * for the callbacks, each taking the listener as an explicit first argument, which an
 * implementation can forward to instead of writing its own empty method.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.LoadState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerCallback;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.SeekState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;

import kotlin.Metadata;

/**
 * AudioPlayer Listener
 */
@Metadata
public interface PlayerListener extends PlaybackActions, QueueListener {

    /**
     * Has a single method, so it can be written as a lambda returning a PlayerListener; whether
     * get returns a fresh or shared instance is up to the implementation.
     */
    @Metadata
    interface Provider { //SAM

        PlayerListener get();
    }

    /**
     * Every helper ignores both its receiver and its arguments, so forwarding to one has the same
     * effect as an empty override.
     */
    @Metadata
    final class PlayerListenerKt {

        public static void onDetach(PlayerListener $this) {
        }

        public static void setStartPosition(PlayerListener $this, long seekTo) {

        }

        public static void setCallback(PlayerListener $this, PlayerCallback playerCallback) {
        }

        public static void setLoadState(PlayerListener $this, LoadState playerLoadState) {
        }

        public static void setPlayerModel(PlayerListener $this, PlayerModel playerModel) {
        }

        public static void setPlaybackState(PlayerListener $this, PlaybackState playbackState) {
        }

        public static void setSeekState(PlayerListener $this, SeekState seekState) {
        }

        public static void onItemChanged(PlayerListener $this, MediaItem item) {
        }

        public static void onQueueChanged(PlayerListener $this, PlayQueue playQueue) {
        }

        public static void onPlayModeChanged(PlayerListener $this, PlayMode playMode) {
        }

        public static void prepare(PlayerListener $this) {
        }

        public static void prepareAt(PlayerListener $this,long position) {
        }

        public static void release(PlayerListener $this) {
        }
    }

    /**
     * Counterpart to setCallback(AttachInfo); both the static helper and AbstractPlayerListener
     * leave it empty.
     */
    void onDetach();

    /**
     * Delivers the collaborator bundle; AbstractPlayerListener keeps it in its attachInfo field.
     */
    void setCallback(AttachInfo attachInfo);
}
