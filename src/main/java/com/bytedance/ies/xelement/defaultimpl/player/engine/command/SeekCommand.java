/*
 * Carries one position captured at construction and forwards it to prepareAt on each listener it
 * is invoked for; the dispatcher builds a fresh one for each prepareAt(long) call.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SeekCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    /**
     * The field is final, so every listener reached by one dispatch sees the same value.
     */
    public final long position;

    public SeekCommand(long j) {
        super(1);
        this.position = j;
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.prepareAt(this.position);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
