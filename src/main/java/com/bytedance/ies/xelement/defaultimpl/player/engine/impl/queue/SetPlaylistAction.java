/*
 * Carries one playlist change to a listener: PlayerActionQueue builds it with the queue
 * PlayerState just stored and gives it to ObserverList.forEach. invoke delegates to apply and
 * returns Unit.INSTANCE; the playlist, possibly null, is held unchanged from construction onward.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPlaylistAction extends Lambda<Unit> implements Function1<QueueListener, Unit> {
    public final PlayQueue playlist;

    public final void apply(QueueListener queueListener) {
        queueListener.onQueueChanged(this.playlist);
    }

    @Override
    public Unit invoke(QueueListener queueListener) {
        apply(queueListener);
        return Unit.INSTANCE;
    }

    public SetPlaylistAction(PlayQueue playQueue) {
        super(1);
        this.playlist = playQueue;
    }
}
