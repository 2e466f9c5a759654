/*
 * Immutable value holding a feed struct, a cid and an originalCid, compared by all three fields.
 * Struct equality and hashing come from the SicilyStruct's own equals and hashCode. Each of
 * equals, hashCode and toString lets the PatchProxy hook answer first.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReplyDeleteInfo
{
  public static ChangeQuickRedirect quickRedirect;
  public final String cid;
  public final String originalCid;
  public final SicilyStruct sicily;
  
  public ReplyDeleteInfo(SicilyStruct sicily, String cid, String originalCid)
  {
    this.sicily = sicily;
    this.cid = cid;
    this.originalCid = originalCid;
  }
  
  @Override
  public boolean equals(Object other)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 47038);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    if (this != other) {
      if (other instanceof ReplyDeleteInfo)
      {
        ReplyDeleteInfo info = (ReplyDeleteInfo)other;
        // All three fields must match, and a null field matches only another null.
        if (Intrinsics.areEqual(this.sicily, info.sicily) && Intrinsics.areEqual(this.cid, info.cid)
            && Intrinsics.areEqual(this.originalCid, info.originalCid)) {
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
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47037);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    SicilyStruct sicily = this.sicily;
    int hash = (sicily != null ? sicily.hashCode() : 0) * 31;
    String cid = this.cid;
    hash = (hash + (cid != null ? cid.hashCode() : 0)) * 31;
    String originalCid = this.originalCid;
    // Same 31-multiplier chain as the other info types; with all fields null the result is (0 * 31
    // + 0) * 31 + 0 = 0.
    return hash + (originalCid != null ? originalCid.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47041);
    if (result.isSupported) {
      return (String)result.result;
    }
    // originalCid is printed under the short label oCid.
    return "ReplyDeleteInfo(sicily=" + this.sicily + ", cid=" + this.cid + ", oCid=" + this.originalCid + ")";
  }
}
