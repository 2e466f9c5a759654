/*
 * Lets a hook answer true or false for each of play, pause, resume and stop on a PlayOptions, and
 * substitute the final PlayerModel. isInterceptEnabled reports whether the hook is active.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;

import kotlin.Metadata;

/**
 * 播放器拦截器
 */
@Metadata
public interface PlaybackInterceptor {

  /** 是否启用拦截 */
  boolean isInterceptEnabled();

  /** 播放拦截回调 */
  boolean interceptPlay(PlayOptions playableModel);

  /** 暂停拦截回调 */
  boolean interceptPause(PlayOptions playableModel);

  /** 恢复拦截回调 */
  boolean interceptResume(PlayOptions playableModel);

  /** 停止拦截回调 */
  boolean interceptStop(PlayOptions playableModel);

  /**
   * 最终资源拦截回调
   */
  PlayerModel interceptModel(PlayerModel playerModel);

  /**
   * Pass-through defaults. Every intercept method returns false, interception reports disabled,
   * and interceptModel returns its input unchanged, so an implementation that delegates here
   * changes nothing.
   */
  final class PlaybackInterceptorDefaults {

    public static boolean interceptPause(PlaybackInterceptor p, PlayOptions playable) {
      return false;
    }

    public static boolean interceptPlay(PlaybackInterceptor p, PlayOptions playable) {
      return false;
    }

    public static boolean interceptResume(PlaybackInterceptor p, PlayOptions playable) {
      return false;
    }

    public static boolean interceptStop(PlaybackInterceptor p, PlayOptions playable) {
      return false;
    }

    public static boolean isInterceptEnabled(PlaybackInterceptor p) {
      return false;
    }

    public static PlayerModel interceptModel(PlaybackInterceptor p, PlayerModel playerModel) {
      return playerModel;
    }

    /**
     * With bit 1 of the mask set, interceptPlay runs with a null PlayOptions. A non-null marker
     * throws before the call, as in the controller helpers.
     */
    public static boolean play$default(PlaybackInterceptor baseImpl, PlayOptions playable, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: play");
      }
      if ((mask & 1) != 0) {
        playable = null;
      }
      return baseImpl.interceptPlay(playable);
    }
  }
}
