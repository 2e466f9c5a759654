/*
 * Detection listener that discards the detection string it receives: onDetect returns without
 * acting, either early when the patch proxy reports the call as supported or after that check.
 */
package com.ss.android.ugc.aweme.notice.api.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

import com.ss.android.ugc.aweme.notice.api.ws.detect.TTNetDetectListener;

@Metadata
public final class DefaultDetectListener implements TTNetDetectListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onDetect(String str) {
    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33543).isSupported) {
      return;
    }
    // Detection results are ignored by default.
  }
}
