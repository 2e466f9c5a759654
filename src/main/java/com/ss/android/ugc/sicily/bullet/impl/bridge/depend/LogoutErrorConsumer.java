/*
 * Receives errors from the logout subscription in HostUserDepend. accept casts the item to
 * Throwable and passes it to handleError, which stops at the PatchProxy check.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostUserDepend;

import kotlin.Metadata;

@Metadata
public final class LogoutErrorConsumer<T> implements io.reactivex.functions.Consumer {

  public static ChangeQuickRedirect patchRedirect;

  /**
   * Bridge logout callback, set in the constructor.
   */
  public final IHostUserDepend.ILogoutStatusCallback callback;

  @Override
  public void accept(Object t) {
    // RxJava's error consumer receives the Throwable that the stream failed with.
    handleError((Throwable) t);
  }

  // Logout failures are not reported to the callback
  public final void handleError(Throwable throwable) {
    if (PatchProxy.proxy(new Object[]{throwable}, this, patchRedirect, false, 46609).isSupported) return;
  }

  public LogoutErrorConsumer(IHostUserDepend.ILogoutStatusCallback callback) {
    this.callback = callback;
  }
}
