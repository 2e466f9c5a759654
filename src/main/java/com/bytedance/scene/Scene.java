/*
 * A scene holds an Activity and a View and mirrors the steps its host drives into a
 * LifecycleRegistry that observers read through getLifecycle. The host must call in order:
 * dispatchAttachActivity, then dispatchCreateView, which runs the three view hooks and moves the
 * scene to CREATED, then dispatchLifecycleEvent for start, resume, pause, stop and destroy.
 * Destroy clears both the view and the activity, so afterwards the getters return null and the
 * require methods throw.
 */
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A part of a screen that owns a view and follows a lifecycle of its own, driven by the host
 * that shows it (see SceneHost). The view exists from dispatchCreateView until ON_DESTROY.
 */
public abstract class Scene implements LifecycleOwner {
    /**
     * Only dispatchCreateView and dispatchLifecycleEvent move this registry, so observers such as
     * the one GroupScene adds see each state change at the point those methods choose.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Activity activity;
    private View view;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Runs after onViewCreated, once the scene's view exists and the scene is attached.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final Activity getActivity() {
        return activity;
    }

    public final View getView() {
        return view;
    }

    /**
     * Runs when the group that holds this scene shows or hides its view.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    public final Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Scene " + this + " is not attached to an activity");
        }
        return activity;
    }

    /**
     * The context is the attached activity, so this throws the same IllegalStateException before
     * attach and after destroy.
     */
    public final Context requireSceneContext() {
        return requireActivity();
    }

    /**
     * T is inferred at the call site, so a view of the wrong type fails with ClassCastException
     * where the caller assigns it, not here.
     */
    public final <T extends View> T requireViewById(int id) {
        if (view == null) {
            throw new IllegalStateException("Scene " + this + " has no view");
        }
        T found = view.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Scene's view");
        }
        return found;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void dispatchAttachActivity(Activity activity) {
        this.activity = activity;
    }

    public final View dispatchCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is stored before onViewCreated, so getView already works inside that
        // hook.
        this.view = onCreateView(inflater, container, savedInstanceState);
        onViewCreated(this.view, savedInstanceState);
        onActivityCreated(savedInstanceState);
        // ON_CREATE goes out only after all three hooks, so an observer that sees CREATED can rely
        // on the view being built.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        return this.view;
    }

    /**
     * Moving up, the scene's hook runs before its lifecycle moves; moving down, after.
     */
    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        // ON_CREATE and ON_ANY fall to default and are ignored here, so CREATED is reached only
        // through dispatchCreateView.
        switch (event) {
            case ON_START:
                onStart();
                lifecycleRegistry.handleLifecycleEvent(event);
                break;
            case ON_RESUME:
                onResume();
                lifecycleRegistry.handleLifecycleEvent(event);
                break;
            case ON_PAUSE:
                lifecycleRegistry.handleLifecycleEvent(event);
                onPause();
                break;
            case ON_STOP:
                lifecycleRegistry.handleLifecycleEvent(event);
                onStop();
                break;
            case ON_DESTROY:
                // The registry moves first, so observers (a group's children) are destroyed before
                // this scene's onDestroyView; the view is cleared before onDestroy, and the
                // activity only after it, so onDestroy can still call getActivity.
                lifecycleRegistry.handleLifecycleEvent(event);
                onDestroyView();
                this.view = null;
                onDestroy();
                this.activity = null;
                break;
            default:
                break;
        }
    }
}
