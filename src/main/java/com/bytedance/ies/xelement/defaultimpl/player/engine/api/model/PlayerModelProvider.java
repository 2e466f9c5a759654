/*
 * Exposes the PlayOptions currently held by the player; PlaybackController inherits it.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;

import kotlin.Metadata;

/** 播放模型/播放选项的查询能力接口 */
@Metadata
public interface PlayerModelProvider {
  PlayOptions getPlayable();
}
