/*
 * Bridge hosts; NONE makes every ModuleRegistry lookup return null.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

public enum Platform {
  RN,
  WEB,
  LYNX,
  NONE,
  ALL;

  private Platform() {
  }
}
