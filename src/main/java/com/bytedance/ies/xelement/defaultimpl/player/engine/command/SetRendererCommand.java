/*
 * Stores a LoadState given at construction and calls setLoadState with it on each listener it is
 * applied to; the dispatcher's setLoadState makes one per call and hands it to its listener list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.LoadState;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetRendererCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final LoadState loadState;

    public SetRendererCommand(LoadState loadState2) {
        super(1);
        this.loadState = loadState2;
    }

    public final void apply(PlayerListener playerListener) {
        // Every listener in one dispatch gets the same stored state reference.
        playerListener.setLoadState(this.loadState);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
