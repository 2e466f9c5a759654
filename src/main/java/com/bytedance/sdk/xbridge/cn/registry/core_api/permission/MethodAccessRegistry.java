package com.bytedance.sdk.xbridge.cn.registry.core_api.permission;

import com.bytedance.sdk.xbridge.cn.registry.core.BridgeRegistryEntry;

/**
 * Takes the access level that a bridge gives each of its methods as they are registered.
 */
public interface MethodAccessRegistry {
    void registerMethodAccess(String methodName, String bridgeName, BridgeRegistryEntry.AccessType access);
}
