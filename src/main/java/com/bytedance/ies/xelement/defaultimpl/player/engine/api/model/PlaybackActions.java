/*
 * Defines the state setters and lifecycle steps (prepare, prepareAt, release, reset) that a
 * PlaybackActions registered through PlaybackActionsObserver implements. The nested defaults class
 * gives every method an empty body, so implementers can leave any of them unused.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/**
 * 播放状态管理动作定义
 */
@Metadata
public interface PlaybackActions {
  void setPlayerModel(PlayerModel playerModel);

  /**
   * The start position is in milliseconds, as is prepareAt's argument.
   */
  void setStartPosition(long startPositionMs);

  void setPlaybackState(PlaybackState playbackState);

  void setLoadState(LoadState loadState);

  void setSeekState(SeekState seekState);

  void setCallback(PlayerCallback playerCallback);

  /** 准备播放 */
  void prepare();

  /** 从指定位置准备播放 */
  void prepareAt(long startPositionMs);

  /** 释放资源 */
  void release();

  /** 重置 */
  void reset();

  /**
   * Each static method takes the receiver as its first argument and does nothing, so delegating to
   * it makes the matching interface method a no-op.
   */
  final class PlaybackActionsDefaults {
    public static void setCallback(PlaybackActions p, PlayerCallback playerCallback) {
    }

    public static void setLoadState(PlaybackActions p, LoadState loadState) {
    }

    public static void setPlayerModel(PlaybackActions p, PlayerModel playerModel) {
    }

    public static void setPlaybackState(PlaybackActions p, PlaybackState playbackState) {
    }

    public static void setSeekState(PlaybackActions p, SeekState seekState) {
    }

    public static void setStartPosition(PlaybackActions p, long startPositionMs) {
    }

    public static void prepare(PlaybackActions p) {
    }

    public static void prepareAt(PlaybackActions p, long startPositionMs) {
    }

    public static void release(PlaybackActions p) {
    }

    public static void reset(PlaybackActions p) {
    }

  }
}
