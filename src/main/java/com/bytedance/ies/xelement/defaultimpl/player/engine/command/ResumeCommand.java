/*
 * A stateless command that calls release() on each listener it is invoked with; the dispatcher's
 * release() passes it to its listener list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ResumeCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    /**
     * A shared singleton: with no fields, one instance serves every call.
     */
    public static final ResumeCommand INSTANCE = new ResumeCommand();

    public ResumeCommand() {
        super(1);
    }

    public final void apply(PlayerListener playerListener) {
        playerListener.release();
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
