/*
 * Holds, for each Platform, a map from module name to bridge entry class; Platform.NONE is never
 * looked up and always yields null.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModuleRegistry {

  public static final Companion COMPANION = new Companion();
  public String defaultKey = "DEFAULT";
  public final Map<Platform, Map<String, Class<? extends BridgeRegistryEntry>>> platformModules = new LinkedHashMap<>();

  public final Map<String, Class<? extends BridgeRegistryEntry>> getModules(Platform platform) {
    return platform == Platform.NONE ? null : platformModules.get(platform);
  }

  public final Class<? extends BridgeRegistryEntry> getModuleClass(
      Platform platform,
      String moduleName) {
    if (platform == Platform.NONE) {
      return null;
    }
    Map<String, Class<? extends BridgeRegistryEntry>> modules = platformModules.get(platform);
    // Null when the platform has no map or the name is absent; entries under ALL are not used as a
    // fallback for other platforms.
    return modules != null ? modules.get(moduleName) : null;
  }

  public static final class Companion {}
}
