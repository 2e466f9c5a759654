/*
 * A platform android.app Fragment that is its own LifecycleOwner and forwards each callback to a
 * LifecycleRegistry, so androidx observers can follow a framework fragment. ON_CREATE is sent from
 * onActivityCreated, so observers reach CREATED only after the host activity's onCreate, not at
 * the fragment's own onCreate. onDestroyView empties an optional cache map.
 */
package com.bytedance.lifecycle.fragment;

import android.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class LifecycleFragment extends Fragment implements LifecycleOwner {
    /**
     * Starts INITIALIZED. Each callback calls super first and then forwards its event, so
     * observers react after the framework fragment has updated.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After ON_DESTROY, an observer registered through ObserverRegistry.addObserver with this
        // owner is removed by its destroy hook.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * A raw map that is null until something assigns it; clearCache handles the null case.
     */
    public HashMap cache;

    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here, rather than in onDestroy, keeps cached entries from outliving the view,
        // while the map object itself is kept for reuse.
        this.clearCache();
    }
}
