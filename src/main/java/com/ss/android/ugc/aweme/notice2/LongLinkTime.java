/*
 * Mutable timing record for one long link round, stored per code in NoticeMonitor. startTime is
 * fixed at creation. countReturnTime and multiReturnTime start at 0, and markCountReturn and
 * recordMultiReturn fill them in later. Equality and hashing cover all three fields, so the hash
 * changes whenever a mark is written.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LongLinkTime {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public long countReturnTime;
  
  public long multiReturnTime;
  
  public final long startTime;
  
  public LongLinkTime(long startTime, long countReturnTime, long multiReturnTime) {
    this.startTime = startTime;
    this.countReturnTime = countReturnTime;
    this.multiReturnTime = multiReturnTime;
  }
  
  @Override
  public boolean equals(Object other) {
    // Identity shortcut first, then a field-by-field comparison; null or any other type gives
    // false.
    if (this != other) {
      if (other instanceof LongLinkTime) {
        LongLinkTime time = (LongLinkTime)other;
        if (this.startTime == time.startTime && this.countReturnTime == time.countReturnTime && this.multiReturnTime == time.multiReturnTime)
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6834);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    // Standard 31-multiplier combination: field hashes a, b and c give (a*31 + b)*31 + c, wrapping
    // on int overflow.
    return (Long.hashCode(this.startTime) * 31 + Long.hashCode(this.countReturnTime)) * 31 + Long.hashCode(this.multiReturnTime);
  }
  
  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6836);
    if (result.isSupported)
      return (String)result.result;
    return "LongLinkTime(startTime=" + this.startTime + ", countReturnTime=" + this.countReturnTime + ", multiReturnTime=" + this.multiReturnTime + ")";
  }
}
