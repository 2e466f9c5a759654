/*
 * Maps the two home feed modes to integer codes through getValue(); the codes start at 1, so none
 * equals its ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum HomeFeedMode {
  SORT_BY_TIME_DESC(1),
  PUBLISH_GUIDE(2);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  HomeFeedMode(int value) {
    this.value = value;
  }
}
