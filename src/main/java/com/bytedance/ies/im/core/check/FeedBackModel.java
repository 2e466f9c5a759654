/*
 * Carries a feedback record whose four fields map to the JSON keys msg_type, err_code, err_desc
 * and log_id when Gson reads or writes it. Equality, hashing and toString work by value over all
 * four fields. The no-argument constructor goes through the mask constructor, so every field gets
 * its default there.
 */
package com.bytedance.ies.im.core.check;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBackModel {
  @SerializedName("msg_type")
  public final int msgType;
  
  @SerializedName("err_code")
  public final int errorCode;
  
  @SerializedName("err_desc")
  public final String errorDesc;
  
  @SerializedName("log_id")
  public final String logId;
  
  public FeedBackModel(int msgType, int errorCode, String errorDesc, String logId) {
    this.msgType = msgType;
    this.errorCode = errorCode;
    this.errorDesc = errorDesc;
    this.logId = logId;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof FeedBackModel) {
        FeedBackModel other = (FeedBackModel) obj;
        if (this.msgType == other.msgType && this.errorCode == other.errorCode && Intrinsics.areEqual(this.errorDesc, other.errorDesc) && Intrinsics.areEqual(this.logId, other.logId))
          return true; 
      } 
      return false;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    // Fields are combined in declaration order with multiplier 31, and a null string contributes
    // 0.
    int i = (this.msgType * 31 + this.errorCode) * 31;
    String str = this.errorDesc;
    int j = (i + ((str != null) ? str.hashCode() : 0)) * 31;
    str = this.logId;
    return j + ((str != null) ? str.hashCode() : 0);
  }
  
  @Override
  public String toString() {
    return "FeedBackModel(msgType=" + this.msgType + ", errorCode=" + this.errorCode + ", errorDesc=" + this.errorDesc + ", logId=" + this.logId + ")";
  }
  
  public FeedBackModel() {
    // Mask 15 is binary 1111, so all four bits are set and the result is msgType -1, errorCode 0
    // and empty strings for both text fields; the nulls passed alongside are never used.
    this(0, 0, null, null, 15, null);
  }
  
  // Bits of defaultMask select the default value for the matching parameter
  public FeedBackModel(int msgType, int errorCode, String errorDesc, String logId, int defaultMask, DefaultConstructorMarker marker) {
    // Bit 1 gives msgType -1, bit 2 gives errorCode 0, and bits 4 and 8 give the two strings as
    // empty; for example mask 5 keeps the given errorCode and logId but replaces msgType and
    // errorDesc.
    this(((defaultMask & 0x1) != 0) ? -1 : msgType, ((defaultMask & 0x2) != 0) ? 0 : errorCode, ((defaultMask & 0x4) != 0) ? "" : errorDesc, ((defaultMask & 0x8) != 0) ? "" : logId);
  }
}
