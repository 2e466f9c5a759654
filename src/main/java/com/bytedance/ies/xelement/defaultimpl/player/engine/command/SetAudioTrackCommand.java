/*
 * Holds a PlayerModel fixed at construction and calls setPlayerModel with it on each listener it
 * is invoked for. The dispatcher creates one per setPlayerModel call, so each call's model stays
 * with its own command.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetAudioTrackCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final PlayerModel playerModel;

    public SetAudioTrackCommand(PlayerModel playerModel2) {
        super(1);
        this.playerModel = playerModel2;
    }

    public final void apply(PlayerListener playerListener) {
        // Each listener receives the same stored reference.
        playerListener.setPlayerModel(this.playerModel);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
