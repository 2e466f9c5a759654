/*
 * Picks items from a PlayQueue for three roles: the item to play, one to prefetch, and a fallback.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import kotlin.Metadata;

@Metadata
public interface ItemSourceResolver {

    public MediaItem resolveDataSource(PlayQueue queue);

    public MediaItem resolvePrefetchSource(PlayQueue queue);

    public MediaItem resolveFallbackSource(PlayQueue queue);
}
