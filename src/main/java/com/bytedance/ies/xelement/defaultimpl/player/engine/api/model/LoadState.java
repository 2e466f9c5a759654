/*
 * Three loading states (playable, stalled, error), as passed to PlayerListener.onLoadStateChanged.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/**
 * 加载状态
 */
@Metadata
public enum LoadState {

  LOAD_STATE_PLAYABLE,
  LOAD_STATE_STALLED,
  LOAD_STATE_ERROR
}
