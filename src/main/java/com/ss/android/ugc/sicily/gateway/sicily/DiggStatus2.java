/*
 * Encodes the digg status as an integer through getValue(), with Undigg as 0 and Digg as 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum DiggStatus2 {
  Undigg(0),
  Digg(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  DiggStatus2(int value) {
    this.value = value;
  }
}
