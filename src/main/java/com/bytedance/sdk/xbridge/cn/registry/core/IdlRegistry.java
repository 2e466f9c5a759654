/*
 * Process-wide lookup from a bridge class to its IDL annotation data. It goes through
 * implClassMap, which maps a module class to the registered class used as the key in
 * annotationDataMap.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdlRegistry {

  public static final IdlRegistry INSTANCE = new IdlRegistry();
  public static final Map<Class<? extends BridgeRegistryEntry>, String> moduleNames = new LinkedHashMap<>();

  public final ConcurrentHashMap<Class<? extends BridgeRegistryEntry>, IdlAnnotationData> getAnnotationDataMap() {
    return annotationDataMap;
  }

  public static final ConcurrentHashMap<Class<? extends BridgeRegistryEntry>, IdlAnnotationData> annotationDataMap = new ConcurrentHashMap<>();
  public static final ConcurrentHashMap<Class<?>, Class<?>> implClassMap = new ConcurrentHashMap<>();

  public final IdlAnnotationData findAnnotationData(Class<?> moduleClass) {
    // Either step can miss and give null; a class with no entry in implClassMap returns null
    // without reading annotationDataMap.
    Class registeredClass = implClassMap.get(moduleClass);
    return null != registeredClass ? annotationDataMap.get(registeredClass) : null;
  }
}
