/*
 * Static holder that resolves the IDouyinIm implementation on first use and caches it.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IMStarter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The field is volatile so a value cached by one thread is visible to the others.
   */
  public static volatile IDouyinIm douyinIm;

  public static IDouyinIm getDouyinIm() {
    // When a hotfix patch is installed for this method, its result replaces the normal lookup.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9958);
    if (result.isSupported) {
      return (IDouyinIm) result.result;
    }
    // lazily resolve the implementation on first use
    return douyinIm == null ? (douyinIm = IDouyinIMProvider
        .getDouyinImSafely()) : douyinIm;
  }

}
