/*
 * Holds the PlayQueue received at construction and calls onQueueChanged with it on each listener
 * it is applied to; the dispatcher builds one whenever the player reports a queue change.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayQueue;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetInfoListenerCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    /**
     * The field is final, so the queue reference seen by listeners cannot change between them
     * during one dispatch.
     */
    public final PlayQueue queue;

    public SetInfoListenerCommand(PlayQueue playQueue) {
        super(1);
        this.queue = playQueue;
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.onQueueChanged(this.queue);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
