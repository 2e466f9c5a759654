/*
 * Acts as the one QueueListener that PlayerState notifies and relays each queue, current-item and
 * play-mode change on to the listeners registered through PlayerEngine's addListener. The listener
 * storage itself is created lazily.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListenerRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Fans state changes out to registered listeners. Each callback is wrapped in an action object and
 * handed to ObserverList.forEach, which applies it to the listeners.
 */
public final class PlayerActionQueue implements QueueListener, QueueListenerRegistry, PlayerOperations {
    /**
     * Built by QueueFactory on first access through getQueue, so even clear or removeListener on a
     * fresh instance creates the empty list; LazyKt.lazy in its default mode synchronizes that
     * first creation.
     */
    public final Lazy queueDelegate = LazyKt.lazy(QueueFactory.INSTANCE);

    private final ObserverList<QueueListener> getQueue() {
        return (ObserverList) this.queueDelegate.getValue();
    }

    @Override
    public void clear() {
        getQueue().clear();
    }

    @Override
    public void addListener(QueueListener queueListener) {
        getQueue().add(queueListener);
    }

    @Override
    public void removeListener(QueueListener queueListener) {
        getQueue().remove(queueListener);
    }

    @Override
    public void onItemChanged(MediaItem mediaItem2) {
        // The action captures mediaItem2 once, so the listeners are all handed the same item,
        // which may be null when setPlaylist found no item at the queue's index.
        getQueue().forEach(new SetCurrentItemAction(mediaItem2));
    }

    @Override
    public void onQueueChanged(PlayQueue playQueue) {
        getQueue().forEach(new SetPlaylistAction(playQueue));
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
        getQueue().forEach(new SetPlayModeAction(playMode));
    }
}
