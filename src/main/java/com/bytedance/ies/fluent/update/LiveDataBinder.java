/*
 * Strategies for feeding a LiveData of PagedList into a PagedAdapter within an owner's lifecycle.
 * DirectLiveDataBinder relies on owner-scoped observation. LifecycleLiveDataBinder observes
 * forever and submits every list whatever the state, detaching itself by hand.
 * DeferredLiveDataBinder also observes forever, but keeps the newest unsent list in a shared
 * holder until the owner is started or the supplied flag forces delivery. Only the deferred binder
 * reads the Boolean supplier.
 */
package com.bytedance.ies.fluent.update;

import android.app.Activity;

import androidx.paging.PagedList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.ies.fluent.adapter.PagedAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public interface LiveDataBinder<Item, PageItem> {
    /**
     * function0 is a force flag queried on each update; implementations may ignore it.
     */
    void bind(LiveData<PagedList<PageItem>> liveData, LifecycleOwner lifecycleOwner, PagedAdapter<Item, PageItem> pagedAdapter, Function0<Boolean> function0);

    // Observes the data bound to the owner's lifecycle.
    public static final class DirectLiveDataBinder<I, P> implements LiveDataBinder<I, P> {
        public static final void submitItem(PagedAdapter pagedAdapter, PagedList list) {
            pagedAdapter.submitList(list);
        }

        @Override
        public final void bind(LiveData<PagedList<P>> liveData, LifecycleOwner lifecycleOwner, final PagedAdapter<I, P> pagedAdapter, Function0<Boolean> function0) {
            // Owner-scoped observe lets LiveData hold updates while the owner is below STARTED and
            // remove the observer when the owner is destroyed.
            liveData.observe(lifecycleOwner, list -> submitItem(pagedAdapter, list));
        }
    }

    // Delivers updates at once when forced or started, otherwise keeps the latest one until the owner starts.
    public static final class DeferredLiveDataBinder<I, P> implements LiveDataBinder<I, P> {
        @Override
        public final void bind(final LiveData<PagedList<P>> liveData, final LifecycleOwner lifecycleOwner, final PagedAdapter<I, P> pagedAdapter, Function0<Boolean> function0) {
            // The holder for the one pending list, shared by the data observer and the lifecycle
            // observer; a newer list overwrites an unsent older one, so lists A then B arriving
            // while stopped lead to only B being submitted on start.
            final Ref.ObjectRef objectRef = new Ref.ObjectRef();
            final Observer<PagedList<P>> observer = list -> deliverOrDefer(function0, lifecycleOwner, pagedAdapter, objectRef, list);
            // observeForever delivers even while stopped, so the observer has to be removed by
            // hand below.
            liveData.observeForever(observer);
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner lifecycleOwner2, Lifecycle.Event event) {
                    // A finishing activity is detached already at ON_STOP, without waiting for
                    // ON_DESTROY.
                    if (event == Lifecycle.Event.ON_DESTROY || ((lifecycleOwner2 instanceof Activity) && ((Activity) lifecycleOwner2).isFinishing() && event == Lifecycle.Event.ON_STOP)) {
                        liveData.removeObserver(observer);
                        // Returning here keeps a pending list from being submitted after
                        // detaching.
                        return;
                    }
                    // Any event that leaves the owner at STARTED or above, such as ON_START or
                    // ON_RESUME, flushes the pending list once.
                    if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && objectRef.element != null) {
                        pagedAdapter.submitList((PagedList) objectRef.element);
                        objectRef.element = null;
                    }
                }
            });
        }

        /**
         * Submits at once when function0 returns true or the owner is at least STARTED, and clears
         * the holder so that an older deferred list is not resubmitted on a later start.
         */
        public static void deliverOrDefer(Function0 function0, LifecycleOwner lifecycleOwner, PagedAdapter pagedAdapter, Ref.ObjectRef objectRef, PagedList list) {
            if (((Boolean) function0.invoke()).booleanValue() || lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                pagedAdapter.submitList(list);
                objectRef.element = null;
            } else {
                objectRef.element = list;
            }
        }
    }

    // Observes forever and removes the observer once the owner is destroyed or its activity stops while finishing.
    public static final class LifecycleLiveDataBinder<I, P> implements LiveDataBinder<I, P> {
        public static final void submitItem(PagedAdapter pagedAdapter, PagedList list) {
            pagedAdapter.submitList(list);
        }

        @Override
        public final void bind(final LiveData<PagedList<P>> liveData, LifecycleOwner lifecycleOwner, final PagedAdapter<I, P> pagedAdapter, Function0<Boolean> function0) {
            // Every list is submitted as it arrives, even while the owner is stopped.
            final Observer<PagedList<P>> observer = list -> submitItem(pagedAdapter, list);
            liveData.observeForever(observer);
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner lifecycleOwner2, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY || ((lifecycleOwner2 instanceof Activity) && ((Activity) lifecycleOwner2).isFinishing() && event == Lifecycle.Event.ON_STOP)) {
                        liveData.removeObserver(observer);
                    }
                }
            });
        }
    }
}
