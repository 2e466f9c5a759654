/*
 * Fans each playback command and state change out to every registered PlaybackActions listener.
 * Each forwarding method wraps its call in a Function1 and hands it to ObserverList.forEach. That
 * method calls the listeners in insertion order and catches an exception from any one of them, so
 * the others still run. The listener list is created lazily on first use and shared by all
 * methods. The list is copy-on-write, so a listener added or removed during a broadcast does not
 * affect the broadcast already under way.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.control;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayerOperations;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.LoadState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActions;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackActionsObserver;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerCallback;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.SeekState;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 回调分发的监听器
 */
@Metadata
public final class CommandDispatcher implements PlaybackActions, PlaybackActionsObserver, PlayerOperations {
    /**
     * Built on the first getListeners call; Kotlin's lazy with no mode argument synchronizes that
     * first build, so concurrent first callers share one list.
     */
    public final Lazy<ObserverList<PlaybackActions>> listeners = LazyKt.lazy(new Function0<ObserverList<PlaybackActions>>() {
        public final ObserverList<PlaybackActions> invoke() {
            return new ObserverList<>();
        }
    });

    /**
     * Only forwards release to the listeners; unlike clear, it leaves them registered.
     */
    @Override
    public void release() {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.release();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 通知所有监听器重置
     */
    @Override
    public void reset() {
        // Same forwarding pattern as release: one Function1 per call, returning Unit only to
        // satisfy Kotlin's function type.
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.reset();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 通知所有监听器准备
     */
    @Override
    public void prepare() {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            public Unit invoke(PlaybackActions mActions) {
                mActions.prepare();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 清理所有监听器
     */
    @Override
    public void clear() {
        // Empties the list in place, so later broadcasts reach no one until addActionsListener is
        // called again; the removed listeners get no release or reset call.
        this.getListeners().clear();
    }

    @Override
    public void prepareAt(final long position) {
        // The final position is captured by the anonymous class, so every listener receives the
        // same value.
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            public Unit invoke(PlaybackActions mActions) {
                mActions.prepareAt(position);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 指定播放的起始位置
     */
    @Override
    public void setStartPosition(final long position) {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            public Unit invoke(PlaybackActions mActions) {
                mActions.setStartPosition(position);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 播放数据改变
     */
    @Override
    public void setPlayerModel(final PlayerModel playerModel) {
        // The same PlayerModel instance goes to each listener in turn, so if one listener changes
        // it, the later listeners see the change.
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.setPlayerModel(playerModel);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 播放加载状态改变
     */
    @Override
    public void setLoadState(final LoadState loadState) {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.setLoadState(loadState);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 播放状态改变
     */
    @Override
    public void setPlaybackState(final PlaybackState state) {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            public Unit invoke(PlaybackActions mActions) {
                mActions.setPlaybackState(state);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Seek状态改变
     */
    @Override
    public void setSeekState(final SeekState seekState) {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.setSeekState(seekState);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 播放的监听
     */
    @Override
    public void setCallback(final PlayerCallback playerCallback) {
        this.getListeners().forEach(new Function1<PlaybackActions, Unit>() {
            @Override
            public Unit invoke(PlaybackActions mActions) {
                mActions.setCallback(playerCallback);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Single access point for the lazy list; calling it creates the list if no method has used it
     * yet.
     */
    private ObserverList<PlaybackActions> getListeners() {
        return this.listeners.getValue();
    }

    /**
     * Duplicate registrations are ignored because ObserverList.add uses addIfAbsent, so a single
     * remove is enough to detach a listener.
     */
    @Override
    public void addActionsListener(PlaybackActions actions) {
        this.getListeners().add(actions);
    }

    @Override
    public void removeActionsListener(PlaybackActions actions) {
        this.getListeners().remove(actions);
    }
}
