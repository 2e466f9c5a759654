/*
 * Maps the follow button type to an integer code through getValue(): FOLLOW_BUTTON_FRIEND is 0 and
 * FOLLOW_BUTTON_MESSAGE is 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FollowButtonType {
  FOLLOW_BUTTON_FRIEND(0),
  FOLLOW_BUTTON_MESSAGE(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  FollowButtonType(int value) {
    this.value = value;
  }
}
