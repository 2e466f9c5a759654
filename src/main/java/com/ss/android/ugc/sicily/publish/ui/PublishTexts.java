/*
 * Looks up the default publish text from the given context's resources, so the context must be
 * non-null. When PatchProxy reports the call as supported, its result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

public class PublishTexts {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static String getDefaultText(Context paramContext) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramContext }, null, changeQuickRedirect, true, 64482);
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : paramContext.getString(R.string.publish_default_text);
  }
}
