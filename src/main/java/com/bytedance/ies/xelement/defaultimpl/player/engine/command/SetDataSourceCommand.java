/*
 * Stores the PlayerCallback given at construction and passes it to setCallback on each listener it
 * is applied to; the dispatcher's setCallback builds one per call and hands it to its listener
 * list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.model.PlayerCallback;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetDataSourceCommand extends Lambda<Unit> implements Function1<PlayerListener, Unit> {
    public final PlayerCallback callback;

    public SetDataSourceCommand(PlayerCallback playerCallback) {
        super(1);
        this.callback = playerCallback;
    }

    public final void apply(PlayerListener playerListener) {
        // A null callback is passed through as it is; nothing here checks it.
        playerListener.setCallback(this.callback);
    }

    @Override
    public final Unit invoke(PlayerListener playerListener) {
        apply(playerListener);
        return Unit.INSTANCE;
    }
}
