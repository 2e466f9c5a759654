/*
 * Immutable value pairing a path with a start timestamp, where two instances match only when both
 * fields match. hashCode, toString and equals each first let PatchProxy supply the result and fall
 * back to the field-based computation otherwise.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class RequestIdInfo {
  public static ChangeQuickRedirect patchRedirect;
  
  public final String path;
  
  public final long startTime;
  
  public RequestIdInfo(String path, long startTime) {
    this.path = path;
    this.startTime = startTime;
  }
  
  @Override
  public final int hashCode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23581);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // A null path counts as 0, so a null path with startTime 5 hashes to 0 * 31 + 5 = 5. Otherwise
    // the path hash is scaled by 31 before the time hash is added.
    String str = this.path;
    return ((str != null) ? str.hashCode() : 0) * 31 + Long.hashCode(this.startTime);
  }
  
  @Override
  public final String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23584);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("RequestIdInfo(path=" + this.path + ", startTime=" + this.startTime + ")");
  }
  
  @Override
  public final boolean equals(Object other) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { other }, this, patchRedirect, false, 23582);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    if (this != other) {
      if (!(other instanceof RequestIdInfo))
        return false; 
      // Intrinsics.areEqual treats two null paths as equal, so a null path matches only another
      // null path with the same startTime.
      return (!Intrinsics.areEqual(this.path, ((RequestIdInfo)other).path) || this.startTime != ((RequestIdInfo)other).startTime) ? false : true;
    } 
    return true;
  }
}
