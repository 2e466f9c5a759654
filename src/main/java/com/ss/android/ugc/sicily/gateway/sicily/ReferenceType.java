/*
 * Maps REFERENCE and CHILD to the integer codes 1 and 2, returned by getValue() and each one above
 * its ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ReferenceType {
  REFERENCE(1),
  CHILD(2);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  ReferenceType(int value) {
    this.value = value;
  }
}
