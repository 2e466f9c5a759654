/*
 * Supplies the listener list for the dispatcher's lazy delegate: invoke, the Function0 entry point
 * that Kotlin's lazy calls, just returns createQueue, which makes a new empty ObserverList on each
 * call.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.command;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.listener.PlayerListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommandQueueFactory extends Lambda<ObserverList<PlayerListener>> implements Function0<ObserverList<PlayerListener>> {
    public static final CommandQueueFactory INSTANCE = new CommandQueueFactory();

    public CommandQueueFactory() {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
    }

    public final ObserverList<PlayerListener> createQueue() {
        return new ObserverList<>();
    }

    @Override
    public ObserverList<PlayerListener> invoke() {
        return createQueue();
    }
}
