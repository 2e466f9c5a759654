/*
 * Maps chat types to integer codes read through getValue(); the codes start at 1 and jump from 4
 * to 18, so no code equals its ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum ChatType {
  ONE_TO_ONE_CHAT(1),
  GROUP_CHAT(2),
  LIVE_CHAT(3),
  BROADCAST_CHAT(4),
  CONSULT_CHAT(18);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  ChatType(int value) {
    this.value = value;
  }
}
