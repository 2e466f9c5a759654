/*
 * A zero-argument function whose invoke builds a new ContainerRegistry on each call.
 * ContainerRegistry's lazy holder calls it once to create the shared instance.
 */
package com.bytedance.ies.bullet.service.base.container.store;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    public final ContainerRegistry create() {
        return new ContainerRegistry();
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return create();
    }
}
