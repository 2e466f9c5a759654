package com.bytedance.hotfix;

/**
 * What a guarded method learns from {@link PatchProxy#proxy}: whether a patch took the call,
 * and the value the patch returned.
 */
public class PatchProxyResult {
  public final boolean isSupported;
  public final Object result;

  public PatchProxyResult(boolean isSupported, Object result) {
    this.isSupported = isSupported;
    this.result = result;
  }
}
