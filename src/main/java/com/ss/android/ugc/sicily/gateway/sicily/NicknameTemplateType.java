/*
 * Holds one constant, NicknameTemplate, whose integer code 1 is returned by getValue() and differs
 * from its ordinal 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum NicknameTemplateType {
  NicknameTemplate(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  NicknameTemplateType(int value) {
    this.value = value;
  }
}
