/*
 * Builds a MediaPlayerCore from an Android Context and a PlayerListener supplied at creation.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import android.content.Context;

import kotlin.Metadata;

/**
 * 播放器工厂接口
 */
@Metadata
public interface MediaPlayerFactory {
  MediaPlayerCore createPlayer(Context c, PlayerListener listener);
}
