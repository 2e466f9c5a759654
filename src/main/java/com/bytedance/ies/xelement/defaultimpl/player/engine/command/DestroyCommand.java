/*
 * A stateless one-argument command that calls onDetach on the listener it is given; the
 * dispatcher's clear passes the shared INSTANCE to its listener list just before emptying that
 * list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DestroyCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public static final DestroyCommand INSTANCE = new DestroyCommand();

    public DestroyCommand() {
        super(1);
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.onDetach();
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        // invoke adapts apply to Function1 by returning Unit.
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
