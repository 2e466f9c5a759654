/*
 * A ServiceRegistry subtype; KitContainerBuilder registers container-level services only for
 * registries of this type.
 */
package com.bytedance.ies.bullet.container;

import com.bytedance.ies.bullet.builder.ServiceRegistry;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;

import kotlin.Metadata;

@Metadata
public abstract class AbstractContainerSetup extends ServiceRegistry.BaseServiceRegistry {

    public final ServiceContainer logger = new ServiceContainer();

}
