/*
 * Picks neighbouring queue items with the two ends joined. The data source is the item before the
 * index, the prefetch source is the item at it, and the fallback is the item after it.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.loop;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.ItemSourceResolver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/** 列表循环策略：首尾相接 */
@Metadata
public final class ListLoopStrategy implements ItemSourceResolver {

  @Override
  public MediaItem resolveDataSource(PlayQueue snapshot) {
    if (snapshot == null) return null;

    if (snapshot.getItems() == null) return null;
    int prevIndex = snapshot.getIndex() - 1;
    // Index 0 wraps to the last item: with 3 items, prev becomes 2. An empty list gives last index
    // -1, so getOrNull returns null.
    if (prevIndex < 0) {
      // 第一首的上一首为最后一首
      prevIndex = CollectionsKt.getLastIndex(snapshot.getItems());
    }

    return CollectionsKt.getOrNull(snapshot.getItems(), prevIndex);
  }

  @Override
  public MediaItem resolvePrefetchSource(PlayQueue snapshot) {
    if (snapshot == null) return null;

    List<MediaItem> items = snapshot.getItems();
    if (items == null) return null;

    return CollectionsKt.getOrNull(items, snapshot.getIndex());
  }

  @Override
  public MediaItem resolveFallbackSource(PlayQueue snapshot) {
    if (snapshot == null) return null;

    if (snapshot.getItems() == null) return null;
    int nextIndex = snapshot.getIndex() + 1;
    // A position past the last index wraps to 0: with 3 items at index 2, next is 3, which exceeds
    // 2, so item 0 is returned.
    if (nextIndex > CollectionsKt.getLastIndex(snapshot.getItems())) {
      nextIndex = 0;
    }

    return CollectionsKt.getOrNull(snapshot.getItems(), nextIndex);
  }
}
