/*
 * Contract for a bridge method that is looked up by name, reports its access level and
 * compatibility, receives a context provider, and answers a call by passing a result map to a
 * callback. Each nested enum constant carries a fixed boolean or string value, and BridgeDefaults
 * supplies fallback values.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import java.util.Map;

public interface BridgeRegistryEntry {

  Companion COMPANION = Companion.INSTANCE;

  // 兼容的类型
  enum CompatibleType {
    Compatible(true),
    InCompatible(false);

    public final boolean value;

    public final boolean getValue() {
      return value;
    }

    CompatibleType(boolean value) {
      this.value = value;
    }
  }

  // 访问权限
  enum AccessType {
    PUBLIC("public"),
    PRIVATE("private"),
    PROTECT("protected"),
    SECURE("secure");

    public final String value;

    public final String getValue() {
      return value;
    }

    AccessType(String value) {
      this.value = value;
    }
  }

  // 协议名称
  public String getName();

  // 向外暴露的类型
  public AccessType getAccessType();

  // 是否兼容原有的bridge实现
  public CompatibleType getCompatibleType();

  public void setContextProvider(ContextProvider contextProvider);

  public interface ResultCallback2 {
    public void onResult(Map<String, ?> result);
  }

  public void invoke(
      Map<String, ?> params,
      ResultCallback2 callback,
      Platform type
      );

  static final class BridgeDefaults {

    /**
     * Ignores its argument, so every entry gets InCompatible.
     */
    public static CompatibleType getDefaultCompatibleType(BridgeRegistryEntry registryEntry) {
      return CompatibleType.InCompatible;
    }

    /**
     * Also ignores its argument and always yields PRIVATE.
     */
    public static AccessType getDefaultAccessType(BridgeRegistryEntry registryEntry) {
      return AccessType.PRIVATE;
    }
  }

  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }
}
