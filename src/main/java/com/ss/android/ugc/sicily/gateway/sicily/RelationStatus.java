/*
 * Maps relation statuses to integer codes through getValue(); code 3 is skipped and
 * FollowRequestStatus is 4, so codes cannot be derived from ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum RelationStatus {
  NoRelationStatus(0),
  FollowingStatus(1),
  FollowEachOtherStatus(2),
  FollowRequestStatus(4);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  RelationStatus(int value) {
    this.value = value;
  }
}
