/*
 * Combines a list of PlaybackInterceptor objects into one interceptor that PlayerController
 * consults before acting. Each boolean query starts from the interface's default answer for this
 * dispatcher. It then asks each interceptor in insertion order until one returns true, and skips
 * the rest from then on. interceptModel instead chains the interceptors, feeding each one's output
 * to the next. An exception from one interceptor is logged and treated as no answer, so it neither
 * stops the loop nor blocks the operation.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control;

import com.bytedance.ies.xelement.base.log.Logger2;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayOptions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptor;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackInterceptorObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InterceptorDispatcher implements PlaybackInterceptor, PlaybackInterceptorObserver, PlayerOperations {
    public static final Companion Companion = new Companion(null);
    /**
     * Copy-on-write, so each loop below walks a snapshot: interceptors added or removed during a
     * call take effect from the next call.
     */
    public final CopyOnWriteArrayList<PlaybackInterceptor> interceptors = new CopyOnWriteArrayList<>();

    @Override
    public void clear() {
        this.interceptors.clear();
    }

    @Override
    public boolean isInterceptEnabled() {
        // If the interface default already returns true, no registered interceptor is consulted at
        // all, because the loop body only calls them while result is false.
        boolean result = PlaybackInterceptor.PlaybackInterceptorDefaults.isInterceptEnabled(this);
        CopyOnWriteArrayList<PlaybackInterceptor> list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            PlaybackInterceptor element = (PlaybackInterceptor) iterator.next();

            try {
                PlaybackInterceptor interceptor = element;
                // Example: with interceptors A (false), B (true) and C, the call asks A, then B,
                // gets true and never calls C; the iterator still runs to the end but does nothing
                // more.
                if (!result) {
                    result = result || interceptor.isInterceptEnabled();
                }
            } catch (Exception e) {
                // Only the message is logged, without the stack trace; the failing interceptor
                // counts as false and the next one is asked.
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }

        return result;
    }

    @Override
    public void removeInterceptor(PlaybackInterceptor interceptor) {
        this.interceptors.remove(interceptor);
    }

    @Override
    public void addInterceptor(PlaybackInterceptor interceptor) {
        // addIfAbsent keeps each interceptor at most once, at its first position in the order.
        this.interceptors.addIfAbsent(interceptor);
    }

    @Override
    public boolean interceptPlay(PlayOptions playOptions) {
        // Same short-circuit rule as isInterceptEnabled; a true result makes PlayerController.play
        // return without reaching the core.
        boolean result = PlaybackInterceptor.PlaybackInterceptorDefaults.interceptPlay(this, playOptions);
        CopyOnWriteArrayList<PlaybackInterceptor> list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            PlaybackInterceptor element = (PlaybackInterceptor) iterator.next();

            try {
                PlaybackInterceptor interceptor = element;
                if (!result) {
                    result = result || interceptor.interceptPlay(playOptions);
                }
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }

        return result;
    }

    /**
     * 依次交给每个拦截器处理播放数据
     */
    @Override
    public PlayerModel interceptModel(PlayerModel playerModel) {
        // There is no default step here, so with no interceptors the input model is returned
        // unchanged.
        CopyOnWriteArrayList<PlaybackInterceptor> list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            PlaybackInterceptor element = (PlaybackInterceptor) iterator.next();

            try {
                PlaybackInterceptor interceptor = element;
                // Each interceptor receives the previous one's result. Example: A turns m0 into
                // m1, B throws, and C turns m1 into m2; the result is m2, because B's failure
                // leaves playerModel at m1. A null returned by an interceptor is passed on as it
                // is.
                playerModel = interceptor.interceptModel(playerModel);
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }
        return playerModel;
    }

    @Override
    public boolean interceptPause(PlayOptions playOptions) {
        // Pause, resume and stop follow the same short-circuit rule as interceptPlay, each
        // starting from its own PlaybackInterceptorDefaults answer.
        boolean result = PlaybackInterceptor.PlaybackInterceptorDefaults.interceptPause(this, playOptions);
        CopyOnWriteArrayList list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            try {
                PlaybackInterceptor interceptor = (PlaybackInterceptor) element;
                if (!result) {
                    result = result || interceptor.interceptPause(playOptions);
                }
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }

        return result;
    }

    @Override
    public boolean interceptResume(PlayOptions playOptions) {
        boolean result = PlaybackInterceptor.PlaybackInterceptorDefaults.interceptResume(this, playOptions);
        CopyOnWriteArrayList list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            try {
                PlaybackInterceptor interceptor = (PlaybackInterceptor) element;
                if (!result) {
                    result = result || interceptor.interceptResume(playOptions);
                }
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }

        return result;
    }

    @Override
    public boolean interceptStop(PlayOptions playOptions) {
        boolean result = PlaybackInterceptor.PlaybackInterceptorDefaults.interceptStop(this, playOptions);
        CopyOnWriteArrayList list = this.interceptors;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            try {
                PlaybackInterceptor interceptor = (PlaybackInterceptor) element;
                if (!result) {
                    result = result || interceptor.interceptStop(playOptions);
                }
            } catch (Exception e) {
                Logger2.error("MusicPlayerOperationInterceptorDispatcher", e.getMessage());
            }
        }
        return result;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
