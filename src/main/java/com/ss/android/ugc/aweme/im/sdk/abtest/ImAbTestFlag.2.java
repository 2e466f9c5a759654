/*
 * isEnabled returns true unconditionally, without consulting any A/B setting.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

public final class ImAbTestFlag
{
  public static final boolean isEnabled()
  {
    return true;
  }
}
