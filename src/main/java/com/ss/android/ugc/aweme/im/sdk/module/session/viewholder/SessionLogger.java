/*
 * Kotlin-style singleton whose static log method runs only the PatchProxy check and does nothing
 * else with its message.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SessionLogger {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final SessionLogger INSTANCE = new SessionLogger();
  
  public static final void log(String paramString) {
    if (PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 23216).isSupported)
      return; 
  }
}
