/*
 * Two values, NONE and PERFORM_BACK, which ActionSwitchMap maps to switch branches 1 and 2.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BackAction {
  NONE, PERFORM_BACK;
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  BackAction() {}
}
