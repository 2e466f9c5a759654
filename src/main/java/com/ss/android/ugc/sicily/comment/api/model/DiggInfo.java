/*
 * Immutable value holding a sid, a cid and a digg flag, compared by all three. Its equals,
 * hashCode and toString give the PatchProxy hook the first chance to answer.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DiggInfo
{
  public static ChangeQuickRedirect quickRedirect;
  public final String cid;
  public final boolean digg;
  public final String sid;
  
  public DiggInfo(String sid, String cid, boolean digg)
  {
    this.sid = sid;
    this.cid = cid;
    this.digg = digg;
  }
  
  @Override
  public boolean equals(Object other)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 47020);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    if (this != other) {
      if (other instanceof DiggInfo)
      {
        DiggInfo info = (DiggInfo)other;
        // Null sid or cid values match only nulls, and the flag must match exactly. The same sid
        // and cid with opposite digg values are therefore unequal.
        if (Intrinsics.areEqual(this.sid, info.sid) && Intrinsics.areEqual(this.cid, info.cid) && this.digg == info.digg) {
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
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47019);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    String sid = this.sid;
    int hash = (sid != null ? sid.hashCode() : 0) * 31;
    String cid = this.cid;
    // With both strings null and digg true, the steps give 0 * 31 = 0, then (0 + 0) * 31 = 0, then
    // 0 + 1 = 1.
    hash = (hash + (cid != null ? cid.hashCode() : 0)) * 31;
    // true hashes to 1, false to 0
    return hash + (this.digg ? 1 : 0);
  }
  
  @Override
  public String toString()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47021);
    if (result.isSupported) {
      return (String)result.result;
    }
    return "DiggInfo(sid=" + this.sid + ", cid=" + this.cid + ", digg=" + this.digg + ")";
  }
}
