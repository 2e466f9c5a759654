/*
 * Maps hashtag kinds to integer codes through getValue(): CHALLENGE is 0, HASHTAG is 1 and
 * OFFICIAL is 2.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum HashtagType {
  CHALLENGE(0),
  HASHTAG(1),
  OFFICIAL(2);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  HashtagType(int value) {
    this.value = value;
  }
}
