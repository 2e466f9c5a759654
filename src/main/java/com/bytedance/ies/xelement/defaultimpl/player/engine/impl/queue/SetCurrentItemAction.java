/*
 * Carries one current-item change to a listener: PlayerActionQueue builds one with the new item
 * per event and hands it to ObserverList.forEach. invoke forwards to apply and returns
 * Unit.INSTANCE, the result a Kotlin one-argument function gives when it has nothing to return;
 * the 1 passed to Lambda is that arity.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetCurrentItemAction extends Lambda<Unit> implements Function1<QueueListener, Unit> {
    public final MediaItem item;

    public final void apply(QueueListener queueListener) {
        queueListener.onItemChanged(this.item);
    }

    @Override
    public Unit invoke(QueueListener queueListener) {
        apply(queueListener);
        return Unit.INSTANCE;
    }

    public SetCurrentItemAction(MediaItem mediaItem2) {
        super(1);
        this.item = mediaItem2;
    }
}
