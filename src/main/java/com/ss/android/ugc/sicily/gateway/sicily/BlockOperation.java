/*
 * Maps the two block operations to fixed integer codes, read back through getValue(): UnBlock is 0
 * and Block is 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BlockOperation {
  UnBlock(0),
  Block(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  BlockOperation(int value) {
    this.value = value;
  }
}
