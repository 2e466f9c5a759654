/*
 * Names six ways to log in or bind a phone number. The constants carry no data or behavior.
 */
package com.ss.android.ugc.sicily.account.impl.method;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LoginMethod {

  ONE_KEY_BIND,
  MOBILE_BIND,
  DY_LOGIN,
  ONE_KEY_LOGIN,
  MOBILE_LOGIN,
  TRUST_DEVICE_LOGIN;

  public static ChangeQuickRedirect changeQuickRedirect;

  private LoginMethod() {
  }

}
