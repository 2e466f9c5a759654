/*
 * Builds a PlayerModel from a MediaItem's play URL, local path and play model, then hands it to
 * the supplied callback.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.ModelConverter;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 把 MediaItem 转换为 PlayerModel 并交给回调
 */
@Metadata
public class PlayerModelAdapter implements ModelConverter<MediaItem, PlayerModel> {
  @Override
  public void convertAndDeliver(MediaItem mediaItem, Function1<? super PlayerModel, Unit> deliverTo) {
    // A null item yields a null model. Cache key and asset descriptor are always null here, so
    // hasCacheKey and hasAssetFd return false on the result.
    PlayerModel playerModel = mediaItem == null ? null
        : new PlayerModel(mediaItem.getPlayUrl(), mediaItem.getLocalPath(), null, null, mediaItem.getPlayModel());

    Function1<? super PlayerModel, Unit> callback = deliverTo;
    // With a null callback the model is built but not delivered.
    if (callback != null) {
      callback.invoke(playerModel);
    }
  }
}
