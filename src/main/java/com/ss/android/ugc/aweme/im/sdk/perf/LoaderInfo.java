/*
 * Immutable value holding a single start timestamp, with equality and hashing defined by that
 * timestamp alone.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LoaderInfo {
  public static ChangeQuickRedirect patchRedirect;
  
  public final long startTime;
  
  public LoaderInfo(long startTime) {
    this.startTime = startTime;
  }
  
  /**
   * When PatchProxy reports the call as supported, its result replaces the default hash of
   * startTime. toString follows the same pattern.
   */
  @Override
  public final int hashCode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23578);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : Long.hashCode(this.startTime);
  }
  
  @Override
  public final String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23579);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ("LoaderInfo(startTime=" + this.startTime + ")");
  }
  
  /**
   * Two instances are equal when their startTime values match. This check reads the field directly
   * and does not consult PatchProxy.
   */
  @Override
  public final boolean equals(Object other) {
    return (this == other) ? true : (!(other instanceof LoaderInfo) ? false : (!(this.startTime != ((LoaderInfo)other).startTime)));
  }
}
