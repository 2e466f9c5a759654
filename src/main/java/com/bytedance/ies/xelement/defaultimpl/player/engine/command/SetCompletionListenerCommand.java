package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.MediaItem;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Captures one MediaItem when it is created and passes that same reference to onItemChanged on
 * every listener it is invoked for.
 */
@Metadata
public final class SetCompletionListenerCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final MediaItem item;

    public SetCompletionListenerCommand(MediaItem mediaItem2) {
        super(1);
        this.item = mediaItem2;
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.onItemChanged(this.item);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
