/*
 * Holds an ordered set of player interceptors and runs them as one chain, so callers can treat the
 * whole set as a single PlayerInterceptor. PlayerEngine routes each new queue, play mode and
 * current item through interceptQueue, interceptPlayMode or interceptItemSource before storing it.
 * Each of these threads the value through the interceptors in registration order and returns what
 * the last one produced. Interceptors may be added or removed at any time because the list is
 * copy-on-write.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.base.log.Logger2;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayerInterceptorRegistry;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterceptorDispatcher implements PlayerInterceptorRegistry, PlayerInterceptor, PlayerOperations {
    public static final Companion Companion = new Companion(null);
    /**
     * Copy-on-write means each loop walks a snapshot, so an interceptor added or removed during a
     * dispatch only affects later calls.
     */
    public final CopyOnWriteArrayList<PlayerInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clear() {
        this.interceptors.clear();
    }

    @Override
    public void removeInterceptor(PlayerInterceptor playerInterceptor) {
        this.interceptors.remove(playerInterceptor);
    }

    @Override
    public void addInterceptor(PlayerInterceptor playerInterceptor) {
        // An interceptor already present is not added a second time and keeps its original place
        // in the order.
        this.interceptors.addIfAbsent(playerInterceptor);
    }

    // Each interceptor gets the previous one's result; a failing interceptor is logged and skipped.
    @Override
    public PlayQueue interceptQueue(PlayQueue playQueue) {
        PlayQueue queue = playQueue;
        for (PlayerInterceptor playerInterceptor : this.interceptors) {
            try {
                queue = playerInterceptor.interceptQueue(queue);
            } catch (Exception e) {
                // Only the exception message is logged, without the stack trace.
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }
        // With no interceptors the input comes back unchanged; when one throws, the value it was
        // given passes on to the next one.
        return queue;
    }

    @Override
    public PlayMode interceptPlayMode(PlayMode playMode) {
        PlayMode mode = playMode;
        for (PlayerInterceptor playerInterceptor : this.interceptors) {
            try {
                mode = playerInterceptor.interceptPlayMode(mode);
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }
        return mode;
    }

    @Override
    public MediaItem interceptItemSource(MediaItem mediaItem2, PlayOptions playOptions) {
        // playOptions goes unchanged to each interceptor; only the item is threaded from one to
        // the next.
        MediaItem source = mediaItem2;
        for (PlayerInterceptor playerInterceptor : this.interceptors) {
            try {
                source = playerInterceptor.interceptItemSource(source, playOptions);
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }
        return source;
    }
}
