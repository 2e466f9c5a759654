/*
 * Holds a PlaybackState fixed at construction and calls setPlaybackState with it on each listener
 * it is invoked for; the dispatcher's setPlaybackState creates one per call and passes it to its
 * listener list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlaybackState;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetScaleTypeCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final PlaybackState playbackState;

    public SetScaleTypeCommand(PlaybackState playbackState2) {
        super(1);
        this.playbackState = playbackState2;
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.setPlaybackState(this.playbackState);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        // Returning Unit.INSTANCE completes the Function1 contract, so forEach can take this
        // object directly.
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
