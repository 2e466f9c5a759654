/*
 * Ties a presenter's release to an Android lifecycle. Registered as a LifecycleObserver, onDestroy
 * turns ON_DESTROY into release(), which calls release() on the presenter field. release()
 * dereferences presenter directly, so it must be set before the lifecycle is destroyed.
 */
package com.ss.android.ugc.sicily.vhcompose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class VHManager<Model> implements LifecycleObserver, ModelReleasable<Model> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Assigned from outside; nothing in this class sets it.
   */
  public Releasable presenter;

  @Override
  public void release() {
    // When PatchProxy reports the call as supported, the body is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68197).isSupported) {
      return;
    }
    this.presenter.release();
  }

  // Releases the held presenter when the owning lifecycle is destroyed.
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68201).isSupported) {
      return;
    }
    release();
  }
}
