/*
 * Dismisses the KeyboardHeightPopup held in popup once the observed lifecycle owner reports
 * ON_DESTROY; all other lifecycle events are ignored.
 */
package com.ss.android.ugc.sicily.common.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DismissOnDestroyObserver implements LifecycleEventObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned before the owner is destroyed, because onStateChanged dereferences it
     * without a null check.
     */
    public KeyboardHeightPopup popup;

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (!PatchProxy.proxy(new Object[]{lifecycleOwner, event}, this, changeQuickRedirect, false, 49426).isSupported && event == Lifecycle.Event.ON_DESTROY) {
            this.popup.dismiss();
        }
    }
}
