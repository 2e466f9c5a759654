package com.bytedance.lifecycle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.support.LogicContainers;

/**
 * Ties the logic container of an activity to the activity's lifecycle.
 */
public final class LifecycleBinder {
    public static final Companion Companion = new Companion();
    public final FragmentActivity activity;

    public LifecycleBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * From here on every lifecycle event of the activity reaches its container's logics.
     */
    public final void start() {
        final AlsLogicContainer container = LogicContainers.get(activity);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                container.dispatch(event);
            }
        });
    }

    public static final class Companion {
        public final LifecycleBinder bind(FragmentActivity activity) {
            return new LifecycleBinder(activity);
        }
    }
}
