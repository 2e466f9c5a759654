/*
 * Maps a PlayMode to the ItemSourceResolver that picks neighbouring items from a PlayQueue.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.loop;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.ItemSourceResolver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;

import kotlin.Metadata;

/**
 * 播放策略工厂
 */
@Metadata
public final class PlayStrategyFactory {
  /**
   * Single shared instance; it holds no state.
   */
  public static final PlayStrategyFactory INSTANCE = new PlayStrategyFactory();

  /**
   * 根据 PlayMode 创建对应的策略
   *
   * - SINGLE_LOOP -> [SingleLoopStrategy]
   *
   * - LIST_LOOP -> [ListLoopStrategy]
   *
   * - 其他 -> [SequentialStrategy]
   */
  public final ItemSourceResolver strategyFor(PlayMode playMode) {
    // A fresh strategy is built on each call. A null playMode throws NullPointerException from the
    // switch.
    switch (playMode) {
      case SINGLE_LOOP:
        return new SingleLoopStrategy();
      case LIST_LOOP:
        return new ListLoopStrategy();
      default:
        return new SequentialStrategy();
    }
  }
}
