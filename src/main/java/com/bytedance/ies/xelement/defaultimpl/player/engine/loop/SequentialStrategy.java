/*
 * Returns queue neighbours without wrapping: the item before the index, at it, and after it. The
 * result is null wherever that position falls outside the list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.loop;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.ItemSourceResolver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * 顺序播放策略（默认模式）
 */
@Metadata
public final class SequentialStrategy implements ItemSourceResolver {

  @Override
  public MediaItem resolveDataSource(PlayQueue snapshot) {
    // A null snapshot or item list short-circuits to null before getIndex is read.
    List<MediaItem> items = snapshot != null ? snapshot.getItems() : null;
    // At index 0 the position is -1, which is out of range, so the result is null rather than the
    // last item.
    return items != null ? CollectionsKt.getOrNull(items, snapshot.getIndex() - 1) : null;
  }

  @Override
  public MediaItem resolvePrefetchSource(PlayQueue snapshot) {
    List<MediaItem> items = snapshot != null ? snapshot.getItems() : null;
    return items != null ? CollectionsKt.getOrNull(items, snapshot.getIndex()) : null;
  }

  @Override
  public MediaItem resolveFallbackSource(PlayQueue snapshot) {
    List<MediaItem> items = snapshot != null ? snapshot.getItems() : null;
    return items != null ? CollectionsKt.getOrNull(items, snapshot.getIndex() + 1) : null;
  }
}
