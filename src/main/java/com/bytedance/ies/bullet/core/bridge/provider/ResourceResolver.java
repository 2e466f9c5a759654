/*
 * Declares a single lookup that resolves a LoadEventListener from a ServiceContainer.
 */
package com.bytedance.ies.bullet.core.bridge.provider;

import com.bytedance.ies.bullet.core.LoadEventListener;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;

import kotlin.Metadata;

@Metadata
public interface ResourceResolver {
    LoadEventListener resolve(ServiceContainer serviceContainer);
}
