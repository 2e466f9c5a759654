/*
 * Lifecycle observer that cleans up when its owner reaches ON_DESTROY. It disposes the
 * CompositeDisposable held by the linked DisposableHolder, so subscriptions added there end with
 * the lifecycle.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DisposableHolder$1 implements LifecycleObserver {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Must be set, with a non-null disposable, before ON_DESTROY arrives.
   */
  public DisposableHolder holder;

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70258).isSupported) {
      return;
    }
    // The isDisposed check skips the dispose call when the composite was already disposed.
    if (!holder.disposable.isDisposed()) {
      holder.disposable.dispose();
    }
  }
}
