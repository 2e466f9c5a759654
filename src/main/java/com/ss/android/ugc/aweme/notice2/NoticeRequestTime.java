/*
 * Timing record for one notice request, stored per code in NoticeMonitor. startTime is set when
 * startNoticeRequest opens the record. readyToRequest stays 0 until markNoticeReady stamps it.
 * Equality and hashing use both fields, so the hash changes once readyToRequest is written.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class NoticeRequestTime {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public long readyToRequest;
  
  public final long startTime;
  
  public NoticeRequestTime(long startTime, long readyToRequest) {
    this.startTime = startTime;
    this.readyToRequest = readyToRequest;
  }
  
  @Override
  public boolean equals(Object other) {
    // Identity shortcut first, then both fields are compared; null or any other type gives false.
    if (this != other) {
      if (other instanceof NoticeRequestTime) {
        NoticeRequestTime time = (NoticeRequestTime)other;
        if (this.startTime == time.startTime && this.readyToRequest == time.readyToRequest)
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6869);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    // Field hashes a and b combine to a*31 + b, wrapping on int overflow.
    return Long.hashCode(this.startTime) * 31 + Long.hashCode(this.readyToRequest);
  }
  
  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6870);
    if (result.isSupported)
      return (String)result.result;
    return "NoticeRequestTime(startTime=" + this.startTime + ", readyToRequest=" + this.readyToRequest + ")";
  }
}
