/*
 * Core control surface. Play, pause, resume and stop each take a PlayOptions, loadModel takes a
 * PlayerModel, and seekTo moves playback with an optional ProgressListener. The getters expose
 * position, duration, state, buffering and watched time. Through its parent interfaces it also
 * carries the player factory setter and the current PlayOptions. The nested defaults class lets
 * callers omit an argument, which is replaced with null when its mask bit is set.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;

import kotlin.Metadata;

// 播放控制核心接口
@Metadata
public interface PlaybackController extends PlayerFactoryAware, PlayerModelProvider, PlayerOperations {

  /**
   * 播放控制 - send 播放启动指令
   */
  void play(PlayOptions playable);

  /**
   * 播放控制 - send 暂停播放指令
   */
  void pause(PlayOptions playable);

  /**
   * 播放控制 - send 恢复播放指令
   */
  void resume(PlayOptions playable);

  /**
   * 播放控制 - send 停止播放指令
   */
  void stop(PlayOptions playable);

  /** 加载 PlayerModel 资源加载 */
  void loadModel(PlayerModel playerModel);

  /** 跳转 到 */
  void seekTo(long progress, ProgressListener seekCallback);

  /** 获取当前播放位置 */
  long getCurrentPosition();

  /** 获取媒体总时长 */
  long getDuration();

  /** 获取当前播放状态 */
  PlaybackState getPlaybackState();

  /** 获取缓冲位置 */
  long getBufferedPosition();

  /** 已观看时长 */
  long getWatchedDuration();

  /** 带默认参数调用的辅助方法，mask 中置位的参数取默认值 null */
  final class PlaybackControllerDefaults {
    /**
     * Bit 2 of the mask covers the listener. For mask 2 the seek runs with a null callback; for
     * mask 0 the given listener is kept.
     */
    public static void seek$default(PlaybackController playbackController, long timeMs, ProgressListener listener, int mask, Object marker) {
      // A non-null marker is rejected with UnsupportedOperationException before any call is made.
      // Every helper in this class checks the marker the same way.
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: seek");
      }
      if ((mask & 2) != 0) {
        listener = null;
      }
      playbackController.seekTo(timeMs, listener);
    }

    public static void play$default(PlaybackController playbackController, PlayOptions playable, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: play");
      }
      // Bit 1 of the mask covers playable: mask 1 calls play(null), while mask 0 passes the
      // argument through.
      if ((mask & 1) != 0) {
        playable = null;
      }
      playbackController.play(playable);
    }

    public static void stop$default(PlaybackController playbackController, PlayOptions playable, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: stop");
      }
      // Same rule as play$default, ending in stop.
      if ((mask & 1) != 0) {
        playable = null;
      }
      playbackController.stop(playable);
    }

    public static void resume$default(PlaybackController playbackController, PlayOptions playable, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: resume");
      }
      // Same rule as play$default, ending in resume.
      if ((mask & 1) != 0) {
        playable = null;
      }
      playbackController.resume(playable);
    }

    public static void pause$default(PlaybackController playbackController, PlayOptions playable, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: pause");
      }
      // Same rule as play$default, ending in pause.
      if ((mask & 1) != 0) {
        playable = null;
      }
      playbackController.pause(playable);
    }
  }
}
