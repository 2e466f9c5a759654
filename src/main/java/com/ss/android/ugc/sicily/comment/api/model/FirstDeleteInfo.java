/*
 * Immutable value holding a feed struct, a cid and a count, compared by all three. Unlike
 * CountInfo and DiggInfo, it keeps the whole SicilyStruct, so its equality and hashing depend on
 * that struct's own equals and hashCode. Each of the three overridden methods lets the PatchProxy
 * hook answer first.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FirstDeleteInfo
{
  public static ChangeQuickRedirect quickRedirect;
  public final String cid;
  public final long count;
  public final SicilyStruct sicily;
  
  public FirstDeleteInfo(SicilyStruct sicily, String cid, long count)
  {
    this.sicily = sicily;
    this.cid = cid;
    this.count = count;
  }
  
  @Override
  public boolean equals(Object other)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 47024);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    if (this != other) {
      if (other instanceof FirstDeleteInfo)
      {
        FirstDeleteInfo info = (FirstDeleteInfo)other;
        // Intrinsics.areEqual calls the struct's equals when both structs are non-null and treats
        // two null structs as equal.
        if (Intrinsics.areEqual(this.sicily, info.sicily) && Intrinsics.areEqual(this.cid, info.cid) && this.count == info.count) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47023);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    SicilyStruct sicily = this.sicily;
    int hash = (sicily != null ? sicily.hashCode() : 0) * 31;
    String cid = this.cid;
    // Three-field chain of (struct hash * 31 + cid hash) * 31 + Long.hashCode(count), with 0
    // standing in for a null struct or cid.
    return (hash + (cid != null ? cid.hashCode() : 0)) * 31 + Long.hashCode(this.count);
  }
  
  @Override
  public String toString()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47025);
    if (result.isSupported) {
      return (String)result.result;
    }
    return "FirstDeleteInfo(sicily=" + this.sicily + ", cid=" + this.cid + ", count=" + this.count + ")";
  }
}
