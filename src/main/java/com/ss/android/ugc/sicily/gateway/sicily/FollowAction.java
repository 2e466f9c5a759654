/*
 * Turns the follow action into an integer code through getValue(), with Unfollow as 0 and Follow
 * as 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FollowAction {
  Unfollow(0),
  Follow(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  FollowAction(int value) {
    this.value = value;
  }
}
