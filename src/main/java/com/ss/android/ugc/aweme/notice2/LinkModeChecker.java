/*
 * Classifies the launch experiment. mode is read from AbTestClient once, when the class
 * initializes, and each check compares it with a constant from LaunchModeSettings. isFirstMode
 * matches 1 and isSecondMode matches 2. Any other value makes both false, and with the constants 1
 * and 2 the two are never true together.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

public class LinkModeChecker {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Final and set during class initialization, so a later change on the AbTestClient side is not
   * seen here.
   */
  public static final int mode = resolveMode();
  
  public static boolean isFirstMode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6839);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    boolean bool;
    if (mode == LaunchModeSettings.INSTANCE.getLaunchMode()) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public static boolean isSecondMode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6840);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue();
    boolean bool;
    if (mode == LaunchModeSettings.INSTANCE.getColdLaunchMode()) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public static int resolveMode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6838);
    if (result.isSupported)
      return ((Integer)result.result).intValue();
    // Keyed by the LaunchModeSettings class. For example, a returned 2 makes isSecondMode true and
    // isFirstMode false.
    return AbTestClient.getInstance().getIntValue(LaunchModeSettings.class);
  }
}
