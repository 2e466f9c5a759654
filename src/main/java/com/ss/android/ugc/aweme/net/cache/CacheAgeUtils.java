/*
 * Computes how old a cache record is: the current wall-clock time in milliseconds minus the
 * record's lastModified, so a record stamped 1500 ms ago gives 1500.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CacheAgeUtils {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final long getAge(CacheRecord paramCacheRecord)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramCacheRecord }, null, changeQuickRedirect, true, 32965);
    if (localPatchProxyResult.isSupported) {
      return ((Long)localPatchProxyResult.result).longValue();
    }
    // This is negative if lastModified lies ahead of the clock.
    return System.currentTimeMillis() - paramCacheRecord.lastModified;
  }
}
