/*
 * Captures a PlayMode when built and calls onPlayModeChanged with it on each listener it is
 * invoked for; the dispatcher creates one from its own onPlayModeChanged callback and passes it to
 * its listener list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.PlayMode;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetErrorListenerCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final PlayMode playMode;

    public SetErrorListenerCommand(PlayMode playMode2) {
        // Arity 1 matches Function1, whose invoke takes the single listener argument.
        super(1);
        this.playMode = playMode2;
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.onPlayModeChanged(this.playMode);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
