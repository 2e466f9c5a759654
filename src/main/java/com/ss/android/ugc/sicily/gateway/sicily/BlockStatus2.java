/*
 * Pairs each block status with a fixed integer code exposed by getValue(): UNBLOCK carries 0 and
 * BLOCK carries 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BlockStatus2 {
  UNBLOCK(0),
  BLOCK(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  BlockStatus2(int value) {
    this.value = value;
  }
}
