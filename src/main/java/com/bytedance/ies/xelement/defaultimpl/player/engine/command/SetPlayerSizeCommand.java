/*
 * Holds a SeekState fixed at construction and calls setSeekState with it on each listener it is
 * invoked for; the dispatcher's setSeekState creates one per call and passes it to its listener
 * list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.SeekState;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetPlayerSizeCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final SeekState seekState;

    public SetPlayerSizeCommand(SeekState seekState2) {
        super(1);
        this.seekState = seekState2;
    }

    public final void apply(PlayerListener playerListener) {
        // The state is handed over as stored, with no check for null.
        playerListener.setSeekState(this.seekState);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
