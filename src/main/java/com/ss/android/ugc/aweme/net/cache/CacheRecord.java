/*
 * Pairs a cached response with the time it was stored, in epoch milliseconds, and gives the pair
 * value semantics. Two records are equal when Intrinsics.areEqual holds for their responses and
 * their timestamps match. CacheAgeUtils.getAge reads lastModified to measure a record's age.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.t;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CacheRecord {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final t<?> response;
  public long lastModified;
  
  public CacheRecord(t<?> paramT, long paramLong)
  {
    response = paramT;
    lastModified = paramLong;
  }
  
  // Default-argument constructor: bit 2 of the mask means lastModified defaults to now.
  public CacheRecord(t paramT, long paramLong, int paramInt, DefaultConstructorMarker paramMarker)
  {
    this(paramT, (paramInt & 2) != 0 ? System.currentTimeMillis() : paramLong);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 32961);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // The same instance short-circuits to true. Any argument that is not a CacheRecord, null
    // included, gives false.
    if (this != paramObject) {
      if ((paramObject instanceof CacheRecord))
      {
        CacheRecord localCacheRecord = (CacheRecord)paramObject;
        if ((Intrinsics.areEqual(response, localCacheRecord.response)) && (lastModified == localCacheRecord.lastModified)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    int i = 0;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32960);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    t localT = response;
    if (localT != null) {
      i = localT.hashCode();
    }
    // A null response counts as 0, so a record with no response and lastModified 5 hashes to
    // 0*31+5 = 5. Long.hashCode folds the high 32 bits into the low ones, so two timestamps that
    // differ only in their upper bits can still hash differently.
    return i * 31 + Long.hashCode(lastModified);
  }
  
  @Override
  public final String toString()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32963);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    return "CacheRecord(response=" + response + ", lastModified=" + lastModified + ")";
  }
}
