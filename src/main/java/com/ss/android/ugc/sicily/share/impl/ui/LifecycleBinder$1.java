/*
 * A lifecycle observer that acts only on ON_DESTROY, when it unregisters itself from the lifecycle
 * of binder.lifecycleOwner; every other event is ignored.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LifecycleBinder$1 implements androidx.lifecycle.LifecycleEventObserver {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be set before ON_DESTROY arrives, because the removal reads binder.lifecycleOwner
     * through it.
     */
    public LifecycleBinder binder;

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{owner, event}, this, patchRedirect, false, 67274).isSupported) {
            return;
        }
        // Stop observing once the bound owner is destroyed.
        if (event != Lifecycle.Event.ON_CREATE && event == Lifecycle.Event.ON_DESTROY) {
            this.binder.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
