/*
 * Registers PlayOptions objects as listeners and adds converters that turn a MediaItem into a
 * PlayerModel. PlayerModelAdapter implements the converter type accepted here.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.ModelConverter;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;

import kotlin.Metadata;

/**
 * Listeners are PlayOptions objects. Model callbacks turn a MediaItem into a PlayerModel.
 */
@Metadata
public interface PlayerCallbackRegistry {
  void addListener(PlayOptions listener);

  void removeListener(PlayOptions listener);

  /**
   * Takes the same ModelConverter<MediaItem, PlayerModel> type that PlayerModelAdapter implements.
   */
  void addModelCallback(ModelConverter<MediaItem, PlayerModel> modelCallback);
}
