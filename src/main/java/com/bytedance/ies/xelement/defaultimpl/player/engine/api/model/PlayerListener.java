/*
 * Event sink for a MediaPlayerCore; each callback names the core that raised it. The events cover
 * start, pause, stop, resume, loading, buffering, duration, position, state and index changes,
 * plus a notice when a PlayerCallback is attached. MediaPlayerFactory.createPlayer takes one of
 * these together with the Context. The nested defaults class gives each callback an empty body, so
 * implementers override only what they need.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/** 播放器监听器 播放器事件监听器 */
@Metadata
public interface PlayerListener {
  /** 播放事件回调 - 播放开始 */
  void onPlayStarted(MediaPlayerCore player);

  /** 播放事件回调 - 播放暂停 */
  void onPlayPaused(MediaPlayerCore player);

  /** 播放事件回调 - 停止事件 */
  void onPlayStopped(MediaPlayerCore player);

  /** 播放事件回调 - 恢复播放 */
  void onPlayResumed(MediaPlayerCore player);

  /**
   * 播放事件回调 - 加载状态回调
   */
  void onLoadStateChanged(MediaPlayerCore player, LoadState loadState);

  /**
   * 播放事件回调 - 缓冲更新
   */
  void onBufferingPercent(MediaPlayerCore player, int percent);

  /**
   * 播放事件回调 - duration 发生变化
   */
  void onDurationChanged(MediaPlayerCore player, long percent);

  /**
   * 播放事件回调 - 播放位置变化
   */
  void onPositionChanged(MediaPlayerCore player, long position);

  /**
   * 播放事件回调 - 播放状态变化
   */
  void onPlaybackStateChanged(MediaPlayerCore player, PlaybackState playbackState);

  /**
   * 播放事件回调 - 播放索引变更
   */
  void onPlayIndexChanged(MediaPlayerCore player, int index);

  /**
   * 播放事件回调 - 当添加 PlayerCallback 时回调
   */
  void onCallbackAttached(PlayerCallback playerCallback);

  /**
   * 各回调的默认空实现
   */
  final class PlayerListenerDefaults {
    /**
     * Each static method takes the listener as its first argument, followed by the callback's own
     * arguments, and does nothing.
     */
    public static void onBufferingPercent(PlayerListener p, MediaPlayerCore mediaPlayerCore, int i) {
    }

    public static void onCallbackAttached(PlayerListener p, PlayerCallback playerCallback) {
    }

    /**
     * Duration arrives as a long, matching MediaPlayerCore.getDuration.
     */
    public static void onDurationChanged(PlayerListener p, MediaPlayerCore mediaPlayerCore, long duration) {
    }

    public static void onLoadStateChanged(PlayerListener p, MediaPlayerCore mediaPlayerCore, LoadState loadState) {
    }

    public static void onPlayIndexChanged(PlayerListener p, MediaPlayerCore mediaPlayerCore, int i) {
    }

    public static void onPlayPaused(PlayerListener p, MediaPlayerCore mediaPlayerCore) {
    }

    public static void onPlayResumed(PlayerListener p, MediaPlayerCore mediaPlayerCore) {
    }

    public static void onPlayStarted(PlayerListener p, MediaPlayerCore mediaPlayerCore) {
    }

    public static void onPlayStopped(PlayerListener p, MediaPlayerCore mediaPlayerCore) {
    }

    public static void onPlaybackStateChanged(PlayerListener p, MediaPlayerCore mediaPlayerCore, PlaybackState playbackState) {
    }

    /**
     * Position arrives as a long, as returned by MediaPlayerCore.getCurrentPosition.
     */
    public static void onPositionChanged(PlayerListener p, MediaPlayerCore mediaPlayerCore, long position) {
    }

  }
}
