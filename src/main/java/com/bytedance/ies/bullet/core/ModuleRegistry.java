/*
 * Declares a registry that exposes modules by name and registers or unregisters them against a
 * ServiceContainer.
 */
package com.bytedance.ies.bullet.core;

import java.util.Map;

import com.bytedance.ies.bullet.core.cache.ServiceContainer;

import kotlin.Metadata;

@Metadata
public interface ModuleRegistry {
    Map<String, Object> getModules();

    void registerModule(ServiceContainer serviceContainer);

    void unregisterModule(ServiceContainer serviceContainer);
}
