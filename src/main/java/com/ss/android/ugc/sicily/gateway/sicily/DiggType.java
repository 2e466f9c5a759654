/*
 * Maps each digg type to an integer code through getValue(). Codes 0 through 13 follow declaration
 * order, so a new constant keeps that match only if it is appended with code 14.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum DiggType {
  NormalDigg(0),
  DiggItem(1),
  DiggStory(2),
  DiggComment(3),
  DiggTuwen(4),
  DiggForward(5),
  DiggForwardComment(6),
  DiggNewStory(7),
  DiggBirthdayItem(8),
  DiggItemFollower(9),
  DiggCommentFollower(10),
  DiggAvatar(11),
  DiggMoment(12),
  DiggColorEmotion(13);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  DiggType(int value) {
    this.value = value;
  }
}
