/*
 * Describes one tree node; GroupNode.Factory.create keys it by name and calls both providers with
 * the same ServiceContainer to build its children and handlers.
 */
package com.bytedance.ies.bullet.core.bridge.node;

import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface NodeSpec {
    Function1<ServiceContainer, List<BridgeDescriptor>> getHandlersProvider();

    Function1<ServiceContainer, List<NodeSpec>> getChildrenProvider();

    String getName();
}
