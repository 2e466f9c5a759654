/*
 * Resolves the items before, at and after the queue index without wrapping, returning null when
 * the position is outside the list. The logic matches SequentialStrategy.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.loop;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.ItemSourceResolver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/** 单曲循环策略 */
@Metadata
public final class SingleLoopStrategy implements ItemSourceResolver {

  @Override
  public MediaItem resolveDataSource(PlayQueue snapshot) {
    // A null snapshot or item list yields null before getIndex is read.
    List<MediaItem> items = snapshot != null ? snapshot.getItems() : null;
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
    // On the last item, index + 1 is past the end, so null is returned: with 3 items at index 2,
    // position 3 gives null.
    return items != null ? CollectionsKt.getOrNull(items, snapshot.getIndex() + 1) : null;
  }
}
