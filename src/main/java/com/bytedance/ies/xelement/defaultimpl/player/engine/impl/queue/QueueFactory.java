/*
 * Supplies a new, empty ObserverList of queue listeners as a Kotlin no-argument function;
 * PlayerActionQueue passes the shared INSTANCE to LazyKt.lazy, so the list exists only once a
 * listener operation or event first needs it.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue.QueueListener;
import com.bytedance.ies.xelement.defaultimpl.player.engine.observer.ObserverList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueueFactory extends Lambda<ObserverList<QueueListener>> implements Function0<ObserverList<QueueListener>> {
    public static final QueueFactory INSTANCE = new QueueFactory();

    public final ObserverList<QueueListener> create() {
        return new ObserverList<>();
    }

    @Override
    public ObserverList<QueueListener> invoke() {
        return create();
    }

    public QueueFactory() {
        super(0);
    }
}
