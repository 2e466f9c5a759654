package com.bytedance.scene.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.Scene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A scene that shows child scenes in containers of its own view. A child added later is brought
 * up to the group's state and then follows the group's lifecycle; show and hide only change
 * whether the child's view is visible.
 */
public abstract class GroupScene extends Scene {
    private final Map<Scene, String> children = new LinkedHashMap<>();

    public GroupScene() {
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // A child is created when it is added, so only the later events are passed on.
                if (event == Lifecycle.Event.ON_CREATE) {
                    return;
                }
                for (Scene child : new ArrayList<>(children.keySet())) {
                    child.dispatchLifecycleEvent(event);
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    children.clear();
                }
            }
        });
    }

    public final void add(int containerId, Scene child, String tag) {
        ViewGroup container = getView().findViewById(containerId);
        child.dispatchAttachActivity(getActivity());
        View view = child.dispatchCreateView(LayoutInflater.from(getActivity()), container, null);
        container.addView(view);
        children.put(child, tag);
        Lifecycle.State state = getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            child.dispatchLifecycleEvent(Lifecycle.Event.ON_START);
        }
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            child.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    public final boolean isAdded(Scene child) {
        return children.containsKey(child);
    }

    public final void show(Scene child) {
        child.getView().setVisibility(View.VISIBLE);
        child.onVisibilityChanged(true);
    }

    public final void hide(Scene child) {
        child.getView().setVisibility(View.GONE);
        child.onVisibilityChanged(false);
    }
}
