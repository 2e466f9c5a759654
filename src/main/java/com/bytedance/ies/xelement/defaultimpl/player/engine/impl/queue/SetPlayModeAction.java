/*
 * Carries one play-mode change to a listener: PlayerActionQueue creates it with the new mode per
 * event and passes it to ObserverList.forEach. The mode is fixed at construction, and invoke
 * simply calls apply and returns Unit.INSTANCE, as a one-argument Kotlin function with no result
 * must.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPlayModeAction extends Lambda<Unit> implements Function1<QueueListener, Unit> {
    public final PlayMode mode;

    public final void apply(QueueListener queueListener) {
        queueListener.onPlayModeChanged(this.mode);
    }

    @Override
    public Unit invoke(QueueListener queueListener) {
        apply(queueListener);
        return Unit.INSTANCE;
    }

    public SetPlayModeAction(PlayMode playMode) {
        super(1);
        this.mode = playMode;
    }
}
