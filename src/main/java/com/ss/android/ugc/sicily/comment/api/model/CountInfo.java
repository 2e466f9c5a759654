/*
 * Immutable value pairing a sid with a count, compared by both fields. equals, hashCode and
 * toString first ask the PatchProxy hook and use its result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CountInfo
{
  public static ChangeQuickRedirect quickRedirect;
  public final long count;
  public final String sid;
  
  public CountInfo(String sid, long count)
  {
    this.sid = sid;
    this.count = count;
  }
  
  @Override
  public boolean equals(Object other)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 47016);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    if (this != other) {
      if (other instanceof CountInfo) {
        CountInfo info = (CountInfo)other;
        // A null sid equals only another null sid, since Intrinsics.areEqual handles null on
        // either side.
        if (Intrinsics.areEqual(this.sid, info.sid) && this.count == info.count) {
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
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47015);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    String sid = this.sid;
    // Long.hashCode XORs the high and low 32 bits of count. For example, a null sid with count 5
    // gives 0 * 31 + 5 = 5.
    return (sid != null ? sid.hashCode() : 0) * 31 + Long.hashCode(this.count);
  }
  
  @Override
  public String toString()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47017);
    if (result.isSupported) {
      return (String)result.result;
    }
    return "CountInfo(sid=" + this.sid + ", count=" + this.count + ")";
  }
}
