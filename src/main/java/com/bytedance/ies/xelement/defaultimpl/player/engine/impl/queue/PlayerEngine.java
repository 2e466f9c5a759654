/*
 * Implements the audio queue by wiring three lazily created parts: an interceptor chain, a
 * listener fan-out and a PlayerState. Writes go through setQueue, setPlayMode or
 * setCurrentDataSource, which first pass the value through the interceptors and then store the
 * result in PlayerState, and PlayerState notifies the fan-out. Reads go straight to PlayerState,
 * where the previous, current and next items are resolved from the playlist by the strategy for
 * the current play mode.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.AudioQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptorRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListenerRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerEngine implements AudioQueue, QueueListenerRegistry, PlayerInterceptorRegistry {
    public final Lazy actionQueueDelegate = LazyKt.lazy(ActionQueueFactory.INSTANCE);
    public final Lazy interceptorsDelegate = LazyKt.lazy(InterceptorFactory.INSTANCE);
    /**
     * StateFactory calls getActionQueue, so creating the state also creates the listener fan-out
     * and makes it the state's only listener.
     */
    public final Lazy stateDelegate = LazyKt.lazy(new StateFactory());

    @Override
    public void clear() {
        // Listeners are dropped before the state resets, and reset sends no notification, so no
        // listener hears about the cleared playlist.
        getActionQueue().clear();
        getInterceptors().clear();
        getState().reset();
    }

    @Override
    public PlayQueue getQueue() {
        return getState().playlist;
    }

    @Override
    public PlayMode getPlayMode() {
        return getState().playMode;
    }

    @Override
    public boolean hasNext() {
        return getState().hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return getState().hasPrevious();
    }

    @Override
    public boolean isPlaying() {
        // Reports only whether a current item resolves from the playlist; no playback state is
        // consulted here.
        return getState().hasCurrent();
    }

    @Override
    public MediaItem getCurrentDataSource() {
        return getState().getCurrent();
    }

    @Override
    public MediaItem getNextDataSource() {
        return getState().getNext();
    }

    @Override
    public MediaItem getPreviousDataSource() {
        return getState().getPrevious();
    }

    @Override
    public void addListener(QueueListener queueListener) {
        getActionQueue().addListener(queueListener);
    }

    @Override
    public void removeListener(QueueListener queueListener) {
        getActionQueue().removeListener(queueListener);
    }

    @Override
    public void removeInterceptor(PlayerInterceptor playerInterceptor) {
        getInterceptors().removeInterceptor(playerInterceptor);
    }

    @Override
    public void addInterceptor(PlayerInterceptor playerInterceptor) {
        getInterceptors().addInterceptor(playerInterceptor);
    }

    @Override
    public void setQueue(PlayQueue playQueue) {
        // The playlist that is stored, broadcast and later returned by getQueue is the
        // interceptors' result; storing it also selects and announces the item at the queue's
        // index.
        getState().setPlaylist(getInterceptors().interceptQueue(playQueue));
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        getState().setPlayMode(getInterceptors().interceptPlayMode(playMode));
    }

    @Override
    public void setCurrentDataSource(MediaItem mediaItem2, PlayOptions playOptions) {
        // playOptions reaches only the interceptors; PlayerState keeps the item but not the
        // options.
        getState().setCurrentItem(getInterceptors().interceptItemSource(mediaItem2, playOptions));
    }

    private final InterceptorDispatcher getInterceptors() {
        return (InterceptorDispatcher) this.interceptorsDelegate.getValue();
    }

    public final PlayerActionQueue getActionQueue() {
        return (PlayerActionQueue) this.actionQueueDelegate.getValue();
    }

    private final PlayerState getState() {
        return (PlayerState) this.stateDelegate.getValue();
    }

    final class StateFactory extends Lambda<PlayerState> implements Function0<PlayerState> {

        public final PlayerState create() {
            return new PlayerState(PlayerEngine.this.getActionQueue());
        }

        @Override
        public PlayerState invoke() {
            return create();
        }

        StateFactory() {
            super(0);
        }
    }
}
