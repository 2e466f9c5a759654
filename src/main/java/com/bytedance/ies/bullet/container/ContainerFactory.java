/*
 * A static entry point that wraps a ServiceRegistry in a new KitContainerBuilder on each create
 * call; INSTANCE carries no state.
 */
package com.bytedance.ies.bullet.container;

import com.bytedance.ies.bullet.builder.ServiceRegistry;

import kotlin.Metadata;

@Metadata
public final class ContainerFactory {
    public static final ContainerFactory INSTANCE = new ContainerFactory();

    public static final KitContainerBuilder create(ServiceRegistry serviceRegistry) {
        return new KitContainerBuilder(serviceRegistry);
    }
}
