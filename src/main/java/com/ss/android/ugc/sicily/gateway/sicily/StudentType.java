/*
 * Maps the five student types to the integer codes 1 through 5 through getValue(), each code one
 * greater than its ordinal().
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum StudentType {
  COLLEGE_STUDENT(1),
  GRADUATE_STUDENT(2),
  SPECIALTY_STUDENT(3),
  UNDERGRADUATE_STUDENT(4),
  DR_STUDENT(5);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  public final int getValue() {
    return this.value;
  }
  
  StudentType(int value) {
    this.value = value;
  }
}
