/*
 * Declares the three version strings a sandbox app exposes: the native SDK, the JS SDK and the JS
 * SDK update.
 */
package com.bytedance.bdp.appbase.service.protocol.app;

import kotlin.Metadata;

/**
 * @Description: SDK 版本信息
 */
@Metadata
public abstract class SandboxAppSDKInfo {
  public abstract String getNativeSDKVersion();

  public abstract String getJsSDKVersion();

  public abstract String getJsSDKUpdateVersion();
}
