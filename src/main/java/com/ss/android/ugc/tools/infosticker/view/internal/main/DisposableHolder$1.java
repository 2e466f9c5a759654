/*
 * Lifecycle observer that disposes the holder's composite of subscriptions when the observed
 * lifecycle reaches ON_DESTROY.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DisposableHolder$1 implements LifecycleObserver {

  public static ChangeQuickRedirect changeQuickRedirect;

  public DisposableHolder holder;

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,70030).isSupported) {
      return;
    }
    {
      // holder and its composite must be assigned before destroy; the isDisposed check skips a
      // composite that was already disposed.
      if(!holder.disposable.isDisposed()) {
        holder.disposable.dispose();
      }
      return;
    }
  }
}
