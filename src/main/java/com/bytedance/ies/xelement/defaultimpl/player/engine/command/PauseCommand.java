/*
 * A stateless command whose apply forwards a prepare() call to the given listener; the
 * dispatcher's prepare() hands the shared INSTANCE to its listener list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PauseCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    /**
     * One shared instance is enough because the command holds no state.
     */
    public static final PauseCommand INSTANCE = new PauseCommand();

    public PauseCommand() {
        super(1);
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.prepare();
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
