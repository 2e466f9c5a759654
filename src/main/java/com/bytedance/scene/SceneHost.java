/*
 * Builder.build finds the container, gets the root scene from the factory or from the root class's
 * no-arg constructor, sets whether the container saves view state, and calls attach. attach hands
 * the scene the activity, builds its view into the container and adds an observer that forwards
 * each activity lifecycle event to the scene. Because LifecycleRegistry replays the events a new
 * observer missed, a host built after the activity has started or resumed still brings the scene
 * up to the activity's state right away.
 */
package com.bytedance.scene;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows a root scene in a container view of an activity and drives the scene's lifecycle from
 * the activity's.
 */
public final class SceneHost {
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final Scene scene;

    public SceneHost(FragmentActivity activity, ViewGroup container, Scene scene) {
        this.activity = activity;
        this.container = container;
        this.scene = scene;
    }

    public static Builder with(FragmentActivity activity, Class<? extends Scene> rootClass) {
        return new Builder(activity, rootClass);
    }

    private void attach() {
        scene.dispatchAttachActivity(activity);
        // savedInstanceState is always null here, so the scene never gets saved state from this
        // host.
        View view = scene.dispatchCreateView(LayoutInflater.from(activity), container, null);
        // The view is added only after dispatchCreateView returns, so the scene's hooks run before
        // its view is in the container.
        container.addView(view);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // The view is taken out of the container first, because dispatching ON_DESTROY
                // clears the scene's view reference and getView would then be null.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    container.removeView(scene.getView());
                }
                scene.dispatchLifecycleEvent(event);
            }
        });
    }

    public static final class Builder {
        private final FragmentActivity activity;
        private final Class<? extends Scene> rootClass;
        /**
         * By default the scene fills the activity's content frame.
         */
        private int containerId = android.R.id.content;
        private SceneComponentFactory factory;
        /**
         * True by default, which keeps the framework's normal save and restore of the container's
         * views.
         */
        private boolean supportRestore = true;

        Builder(FragmentActivity activity, Class<? extends Scene> rootClass) {
            this.activity = activity;
            this.rootClass = rootClass;
        }

        public Builder containerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        /**
         * The root scene comes from the factory; a factory that gives null leaves it to the no-arg
         * constructor of the root class.
         */
        public Builder componentFactory(SceneComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Without restore, the framework does not restore the saved view state of the scene's views.
         */
        public Builder supportRestore(boolean supportRestore) {
            this.supportRestore = supportRestore;
            return this;
        }

        public SceneHost build() {
            // The activity's layout must already hold this id; otherwise container is null and
            // setSaveFromParentEnabled below throws.
            ViewGroup container = activity.findViewById(containerId);
            // The factory is asked first, with the activity's class loader, the root class name
            // and a null bundle.
            Scene scene = factory != null ? factory.instantiateScene(activity.getClassLoader(), rootClass.getName(), null) : null;
            if (scene == null) {
                try {
                    // Class.newInstance needs an accessible no-arg constructor; an exception
                    // thrown by the constructor itself passes through unwrapped.
                    scene = rootClass.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException("Cannot create scene " + rootClass.getName(), e);
                }
            }
            // With false, the container's subtree no longer takes part when its parent saves or
            // restores view state.
            container.setSaveFromParentEnabled(supportRestore);
            SceneHost host = new SceneHost(activity, container, scene);
            // The host is attached before it is returned, so the scene is already live when build
            // returns.
            host.attach();
            return host;
        }
    }
}
