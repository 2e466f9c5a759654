/*
 * Keeps process-wide maps of module registries and cached instances, and resolves bridge classes
 * only through the registry stored under the key "DEFAULT"; other keys in registries are never
 * read by these lookups. bindView goes from a view to its handle, then to its handler, before
 * binding an entry.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import android.view.View;

import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeHandler;
import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeViewHandle;
import com.bytedance.sdk.xbridge.cn.registry.core_api.BridgeViewResolver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 所有模块 + 类型的注册表
 */
public final class BridgeRegistryManager {

  public static final BridgeRegistryManager INSTANCE = new BridgeRegistryManager();
  public static final Map<String, ModuleRegistry> registries = new LinkedHashMap<String,  ModuleRegistry>();
  public static final Map<Class<Object>, Object> instanceCache = new LinkedHashMap<Class<Object>, Object>();

  /**
   * 将 bridge 绑定到 view 对应的 handler 上
   */
  public final void bindView(
      View view,
      BridgeRegistryEntry registryEntry
  ) {
    // 找到 view 对应的 handler 后再绑定
    BridgeViewHandle viewHandle = BridgeViewResolver.INSTANCE.resolve(view);
    // If the view has no handle, or the handle has no handler, the entry is silently not bound.
    if(viewHandle != null) {
      BridgeHandler callback = viewHandle.getHandler();
      if(callback != null){
        callback.bind(registryEntry);
      }

    }
  }

  public static final Map<String, Class<? extends BridgeRegistryEntry>> getModules(Platform platform) {
    // Null when no DEFAULT registry exists; otherwise ModuleRegistry decides, and it also returns
    // null for Platform.NONE or an unregistered platform.
    return registries.get("DEFAULT") != null ? (registries.get("DEFAULT") != null ? registries.get("DEFAULT").getModules(platform) : null) : null;
  }

  public static final Class<? extends BridgeRegistryEntry> getModuleClass(
      Platform platform,
      String moduleName) {
    return registries.get("DEFAULT") != null ? (registries.get("DEFAULT") != null ? registries.get("DEFAULT").getModuleClass(platform, moduleName) : null) : null;
  }

}
