/*
 * Supplies new PlayerActionQueue instances as a Kotlin no-argument function, so PlayerEngine can
 * hand the shared INSTANCE to LazyKt.lazy and build its listener fan-out only on first access.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionQueueFactory extends Lambda<PlayerActionQueue> implements Function0<PlayerActionQueue> {
    public static final ActionQueueFactory INSTANCE = new ActionQueueFactory();

    public final PlayerActionQueue create() {
        return new PlayerActionQueue();
    }

    @Override
    public PlayerActionQueue invoke() {
        return create();
    }

    public ActionQueueFactory() {
        // The 0 given to Lambda is the function's arity.
        super(0);
    }
}
