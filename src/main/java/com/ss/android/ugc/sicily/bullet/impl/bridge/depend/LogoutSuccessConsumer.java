/*
 * Receives success from the logout subscription in HostUserDepend. Any emitted item calls the
 * bridge callback's onSuccess, and the item's value is ignored.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostUserDepend;

import kotlin.Metadata;

@Metadata
public final class LogoutSuccessConsumer<T> implements io.reactivex.functions.Consumer<Object> {

  public static ChangeQuickRedirect patchRedirect;

  /**
   * Bridge logout callback, set in the constructor.
   */
  public final IHostUserDepend.ILogoutStatusCallback callback;

  @Override
  public final void accept(Object t) {
    if (PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 46608).isSupported) return;
    callback.onSuccess();
  }

  public LogoutSuccessConsumer(IHostUserDepend.ILogoutStatusCallback callback) {
    this.callback = callback;
  }
}
