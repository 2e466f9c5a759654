/*
 * Gives each challenge type a fixed integer code through getValue(), with NORMAL_CHALLENGE as 0
 * and COMMERCE_CHALLENGE as 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ChallengeType {
  NORMAL_CHALLENGE(0),
  COMMERCE_CHALLENGE(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  ChallengeType(int value) {
    this.value = value;
  }
}
