/*
 * Implements BridgeProvider with empty results and inherits its service behaviour from
 * BaseBulletService. Each list method returns a new empty ArrayList except getNodeSpecs, the view
 * methods do nothing, and getRegistry returns null.
 */
package com.bytedance.ies.bullet.core.bridge.provider;

import android.view.View;

import com.bytedance.ies.bullet.core.bridge.node.FooterViewHolder;
import com.bytedance.ies.bullet.core.bridge.node.NodeSpec;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.loader.ContentLoader;
import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry;
import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeViewHandle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

/**
 * Provider that supplies no bridges and ignores views.
 */
@Metadata
public class DefaultProvider extends BaseBulletService implements BridgeProvider {
    @Override
    public List<com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor> getHandlerList(ServiceContainer serviceContainer) {
        // A fresh ArrayList on each call, so a caller may add to the result without affecting
        // other callers.
        return new ArrayList();
    }

    @Override
    public List<BridgeRegistryEntry> buildRegistries(List<? extends JsBridge> list) {
        return new ArrayList();
    }

    @Override
    public List<BridgeRegistryEntry> buildMethods(List<? extends com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor> list) {
        return new ArrayList();
    }

    @Override
    public List<NodeSpec> getNodeSpecs(ServiceContainer serviceContainer) {
        // Unlike the other list methods, this returns Kotlin's read-only empty list; calling add
        // on it throws UnsupportedOperationException.
        return CollectionsKt.emptyList();
    }

    @Override
    public List<JsBridge> getServices(ServiceContainer serviceContainer) {
        return new ArrayList();
    }

    @Override
    public void attach(BridgeViewHandle bridgeViewHandle, View view, String str, int i) {
    }

    @Override
    public void bind(View view, ServiceContainer serviceContainer) {
    }

    @Override
    public ContentLoader<FooterViewHolder> getRegistry(ServiceContainer serviceContainer) {
        // Returns null rather than an empty ProcessorChain, so getRegistry callers must check for
        // null before calling load.
        return null;
    }
}
