/*
 * Five playback states, with a helper that groups the active ones.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/**
 * 播放状态
 */
@Metadata
public enum PlaybackState {
  PLAYBACK_STATE_START,
  PLAYBACK_STATE_PLAYING,
  PLAYBACK_STATE_PAUSED,
  PLAYBACK_STATE_STOPPED,
  PLAYBACK_STATE_ERROR;

  /**
   * START counts as playing along with PLAYING; PAUSED, STOPPED and ERROR return false.
   */
  final public boolean isPlayingState() {
    switch (this) {
      case PLAYBACK_STATE_START:
      case PLAYBACK_STATE_PLAYING:
        return true;
      default:
        return false;
    }
  }

}
