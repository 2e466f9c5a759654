/*
 * A ViewModel whose cleanup follows a LifecycleOwner rather than only a ViewModel store. On
 * construction it registers itself as a lifecycle observer. Its onCleared runs when the owner
 * reaches ON_DESTROY, or at once if the owner is already destroyed. The destroyed flag makes
 * destroy run onCleared at most once.
 */
package com.ss.android.ugc.tools.view.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public abstract class HumbleViewModel extends ViewModel implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set the first time destroy runs and never reset.
     */
    public boolean destroyed;

    public final boolean isDestroyed() {
        return this.destroyed;
    }

    private final void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71631)
            .isSupported) {
            return;
        }

        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        // onCleared is the ViewModel hook subclasses override to release their resources.
        onCleared();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71630).isSupported) {
            return;
        }
        destroy();
        // Unregisters after cleanup, so the lifecycle keeps no reference to this model.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    private final void observeLifecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71632).isSupported) {
            return;
        }
        // A lifecycle that is already DESTROYED never dispatches ON_DESTROY to a new observer, so
        // cleanup has to run here directly.
        if (this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            destroy();
            return;
        }
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    public HumbleViewModel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // This runs inside the base constructor, before subclass fields are set, so an
        // already-destroyed owner makes onCleared run on a partly built subclass.
        observeLifecycle();
    }
}
