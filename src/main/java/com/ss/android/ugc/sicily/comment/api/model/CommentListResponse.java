/*
 * Pairs a CommentListFirstResponse with a CommentListReplyResponse. Either may be null, and the
 * no-argument form leaves both null. equals, hashCode and toString give value semantics over the
 * two fields, each first offering the PatchProxy hook a chance to answer. Two responses are equal
 * when both fields match by Intrinsics.areEqual, which treats two nulls as equal.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentListResponse
{
  public static ChangeQuickRedirect quickRedirect;
  public final SicilyBffBasicClient.CommentListFirstResponse firstCmtData;
  public final SicilyBffBasicClient.CommentListReplyResponse replyCmtData;
  
  public CommentListResponse(SicilyBffBasicClient.CommentListFirstResponse firstCmtData, SicilyBffBasicClient.CommentListReplyResponse replyCmtData)
  {
    this.firstCmtData = firstCmtData;
    this.replyCmtData = replyCmtData;
  }
  
  // each bit of defaultMask replaces the matching argument with null
  public CommentListResponse(SicilyBffBasicClient.CommentListFirstResponse firstCmtData, SicilyBffBasicClient.CommentListReplyResponse replyCmtData, int defaultMask, DefaultConstructorMarker marker)
  {
    this((defaultMask & 1) != 0 ? null : firstCmtData, (defaultMask & 2) != 0 ? null : replyCmtData);
  }
  
  public CommentListResponse()
  {
    // Mask 3 sets bits 1 and 2, so both fields become null whatever arguments are passed.
    this(null, null, 3, null);
  }
  
  @Override
  public boolean equals(Object other)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 47007);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    // Identity short-circuits to true; otherwise the other object must be a CommentListResponse
    // whose two fields are equal.
    if (this != other) {
      if (other instanceof CommentListResponse) {
        CommentListResponse response = (CommentListResponse)other;
        if (Intrinsics.areEqual(this.firstCmtData, response.firstCmtData) && Intrinsics.areEqual(this.replyCmtData, response.replyCmtData)) {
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
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47006);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    SicilyBffBasicClient.CommentListFirstResponse firstCmtData = this.firstCmtData;
    // Combines the two hashes with multiplier 31, using 0 for a null field; with both fields null
    // the result is 0 * 31 + 0 = 0.
    int hash = (firstCmtData != null ? firstCmtData.hashCode() : 0) * 31;
    SicilyBffBasicClient.CommentListReplyResponse replyCmtData = this.replyCmtData;
    return hash + (replyCmtData != null ? replyCmtData.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47009);
    if (result.isSupported) {
      return (String)result.result;
    }
    // Null fields print as the text null through string concatenation.
    return "CommentListResponse(firstCmtData=" + this.firstCmtData + ", replyCmtData=" + this.replyCmtData + ")";
  }
}
