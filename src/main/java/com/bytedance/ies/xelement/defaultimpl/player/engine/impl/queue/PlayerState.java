/*
 * Holds the playlist and play mode behind the engine and announces each change to a single
 * QueueListener. The play mode selects an ItemSourceResolver from PlayStrategyFactory, and the
 * previous, next and current items are not stored but computed on each call by that resolver from
 * the playlist. Setting a playlist picks the item at its index and passes it through
 * setCurrentItem, which rewrites the index to match that item.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.ItemSourceResolver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.loop.PlayStrategyFactory;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerState {
    public static final Companion Companion = new Companion(null);
    public static final PlayMode DEFAULT_PLAY_MODE = PlayMode.SEQUENCE;
    /**
     * Both defaults start in sequence mode, so the item getters work before setPlayMode is first
     * called.
     */
    public static final ItemSourceResolver DEFAULT_STRATEGY = PlayStrategyFactory.INSTANCE.strategyFor(PlayMode.SEQUENCE);
    public final QueueListener listener;
    public PlayMode playMode = DEFAULT_PLAY_MODE;
    public PlayQueue playlist;
    public ItemSourceResolver strategy = DEFAULT_STRATEGY;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void reset() {
        this.playlist = null;
        // playMode is left as is, so after reset the old mode is still reported while every item
        // getter returns null until setPlayMode rebuilds the strategy.
        this.strategy = null;
    }

    public final boolean hasPrevious() {
        return getPrevious() != null;
    }

    public final boolean hasNext() {
        return getNext() != null;
    }

    public final boolean hasCurrent() {
        return getCurrent() != null;
    }

    public final MediaItem getPrevious() {
        ItemSourceResolver itemSourceResolver = this.strategy;
        // Each getter asks the strategy afresh: this one uses resolveDataSource, getNext uses
        // resolveFallbackSource and getCurrent uses resolvePrefetchSource; a null playlist is
        // passed on to the resolver as it is.
        return itemSourceResolver != null ? itemSourceResolver.resolveDataSource(this.playlist) : null;
    }

    public final MediaItem getNext() {
        ItemSourceResolver itemSourceResolver = this.strategy;
        return itemSourceResolver != null ? itemSourceResolver.resolveFallbackSource(this.playlist) : null;
    }

    public final MediaItem getCurrent() {
        ItemSourceResolver itemSourceResolver = this.strategy;
        return itemSourceResolver != null ? itemSourceResolver.resolvePrefetchSource(this.playlist) : null;
    }

    public PlayerState(QueueListener queueListener) {
        this.listener = queueListener;
    }

    public final void setPlaylist(PlayQueue playQueue) {
        this.playlist = playQueue;
        // Listeners hear about the new queue before the current item is chosen and announced.
        this.listener.onQueueChanged(playQueue);
        List<MediaItem> items;
        MediaItem current;
        if (playQueue != null && (items = playQueue.getItems()) != null) {
            // getOrNull yields null for an index outside the list, -1 included; with items [a, b]
            // and index 5 the current item becomes null.
            current = CollectionsKt.getOrNull(items, playQueue.getIndex());
        } else {
            current = null;
        }
        // The index is then rewritten to the first item with the same id: with ids [x, y, x] and
        // index 2, the chosen item sits at 2 but the index becomes 0.
        setCurrentItem(current);
    }

    public final void setCurrentItem(MediaItem mediaItem2) {
        PlayQueue playQueue = this.playlist;
        if (playQueue != null) {
            // Position of the item with the same id in the queue, -1 if not found.
            int i = -1;
            if (playQueue != null) {
                List<MediaItem> items = playQueue.getItems();
                if (items != null) {
                    int i2 = 0;
                    for (MediaItem id : items) {
                        if (Intrinsics.areEqual(id.getId(), mediaItem2 != null ? mediaItem2.getId() : null)) {
                            i = i2;
                            break;
                        }
                        i2++;
                    }
                }
            }
            // Written even when no id matched, so an item that is not in the queue, or a null item
            // when no entry has a null id, leaves the index at -1.
            playQueue.setIndex(i);
        }
        // Listeners get the item as given, also when the playlist is null and no index was
        // updated.
        this.listener.onItemChanged(mediaItem2);
    }

    public final void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
        // Rebuilding the strategy from the new mode changes how previous, next and current resolve
        // from here on.
        this.strategy = PlayStrategyFactory.INSTANCE.strategyFor(this.playMode);
        this.listener.onPlayModeChanged(playMode);
    }
}
