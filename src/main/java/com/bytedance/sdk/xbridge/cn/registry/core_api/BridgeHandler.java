package com.bytedance.sdk.xbridge.cn.registry.core_api;

import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry;

/**
 * Takes the bridge modules bound to one page view.
 */
public interface BridgeHandler {
    void bind(BridgeRegistryEntry registryEntry);
}
