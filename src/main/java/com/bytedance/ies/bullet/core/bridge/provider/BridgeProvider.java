/*
 * Declares a service that supplies bridges for a ServiceContainer in several forms: flat handler
 * lists, JsBridge services, NodeSpec trees for GroupNode.Factory, and a ContentLoader registry
 * over FooterViewHolder. It also turns descriptors and JsBridge lists into BridgeRegistryEntry
 * lists, and ties a View either to a container or to a BridgeViewHandle.
 */
package com.bytedance.ies.bullet.core.bridge.provider;

import android.view.View;

import com.bytedance.ies.bullet.core.bridge.node.FooterViewHolder;
import com.bytedance.ies.bullet.core.bridge.node.NodeSpec;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.loader.ContentLoader;
import com.bytedance.ies.bullet.service.base.api.IBaseService;
import com.bytedance.ies.bullet.service.base.bridge.BridgeDescriptor;
import com.bytedance.ies.bullet.service.base.bridge.JsBridge;
import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry;
import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeViewHandle;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface BridgeProvider extends IBaseService {
    List<BridgeRegistryEntry> buildMethods(List<? extends BridgeDescriptor> list);

    List<BridgeRegistryEntry> buildRegistries(List<? extends JsBridge> list);

    void attach(BridgeViewHandle bridgeViewHandle, View view, String str, int i);

    void bind(View view, ServiceContainer serviceContainer);

    List<BridgeDescriptor> getHandlerList(ServiceContainer serviceContainer);

    List<NodeSpec> getNodeSpecs(ServiceContainer serviceContainer);

    /**
     * DefaultProvider returns null here, so callers must be ready for a missing registry.
     */
    ContentLoader<FooterViewHolder> getRegistry(ServiceContainer serviceContainer);

    List<JsBridge> getServices(ServiceContainer serviceContainer);
}
