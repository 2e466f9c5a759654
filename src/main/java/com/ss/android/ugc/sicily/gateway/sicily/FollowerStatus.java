/*
 * Maps the two follower statuses to integer codes through getValue(), with FollowerNotFollowStatus
 * as 0 and FollowerFollowStatus as 1.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FollowerStatus {
  FollowerNotFollowStatus(0),
  FollowerFollowStatus(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  FollowerStatus(int value) {
    this.value = value;
  }
}
