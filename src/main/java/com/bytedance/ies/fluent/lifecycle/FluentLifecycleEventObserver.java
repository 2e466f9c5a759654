/*
 * A base lifecycle observer that turns an owner's pause and destroy events into overridable hooks,
 * and tells onDestroy whether the owner is expected to come back from saved state. The constructor
 * registers a saved-state provider with the given registry owner, or else with the lifecycle owner
 * if it is one. Each save of that registry sets shouldRestore. At ON_DESTROY that flag is combined
 * with the finishing state of the hosting activity, handed to onDestroy, then cleared.
 */
package com.bytedance.ies.fluent.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public abstract class FluentLifecycleEventObserver implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    /**
     * Set only by saveState and reset after every ON_DESTROY, so each destroy reports only on
     * saves made since the previous one.
     */
    public boolean shouldRestore;

    /**
     * Receives isRestorable() as computed at ON_DESTROY, before shouldRestore is cleared; the
     * default does nothing.
     */
    public void onDestroy(boolean z) {
    }

    public void onPause() {
    }

    public void onRestore() {
    }

    // Restorable only when state was saved and the hosting activity is not finishing.
    private final boolean isRestorable() {
        LifecycleOwner lifecycleOwner = this.owner;
        boolean z = true;
        boolean isFinishing;
        if (lifecycleOwner instanceof Activity) {
            isFinishing = ((Activity) lifecycleOwner).isFinishing();
        } else if (lifecycleOwner instanceof Fragment) {
            FragmentActivity activity = ((Fragment) lifecycleOwner).getActivity();
            // A fragment with no activity counts as finishing, and so does an owner that is
            // neither an Activity nor a Fragment, so those owners never report restorable.
            isFinishing = activity != null ? activity.isFinishing() : true;
        } else {
            isFinishing = true;
        }
        if (!this.shouldRestore || isFinishing) {
            z = false;
        }
        return z;
    }

    // Called when the owner's state is saved; marks the observer for restoring.
    public static final Bundle saveState(FluentLifecycleEventObserver observer) {
        observer.shouldRestore = true;
        // The bundle is empty: the save serves only as a signal, and no data is kept for a
        // restore.
        return new Bundle();
    }

    public FluentLifecycleEventObserver(LifecycleOwner lifecycleOwner, SavedStateRegistryOwner savedStateRegistryOwner, String str) {
        this.owner = lifecycleOwner;
        if (savedStateRegistryOwner == null) {
            LifecycleOwner lifecycleOwner2 = this.owner;
            if (lifecycleOwner2 instanceof SavedStateRegistryOwner) {
                savedStateRegistryOwner = (SavedStateRegistryOwner) lifecycleOwner2;
            } else {
                // With no registry available nothing is registered, so shouldRestore stays false
                // unless set directly and onDestroy always gets false.
                return;
            }
        }
        SavedStateRegistry savedStateRegistry = savedStateRegistryOwner.getSavedStateRegistry();
        if (savedStateRegistry != null) {
            // The registry rejects a second provider under the same key, so str must be unique
            // within that registry.
            savedStateRegistry.registerSavedStateProvider(str, () -> saveState(this));
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                onDestroy(isRestorable());
                // Clearing here means a later destroy with no new save in between reports false.
                this.shouldRestore = false;
                break;
            default:
                break;
        }
    }
}
