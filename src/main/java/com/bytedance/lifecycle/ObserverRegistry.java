/*
 * Keeps a set of observers and a list of observer/owner pairs alongside one lazily created
 * MutableLiveData, so the LiveData can be rebuilt and every pair re-attached. addObserver
 * registers an observer against an owner and hooks that owner's ON_DESTROY to removeObserver.
 * removeObserver unlinks the observer from both collections and from the LiveData, and drops the
 * LiveData once nothing observes it. setValue forwards only while a LiveData exists, so a value
 * set when no observer is registered is discarded.
 */
package com.bytedance.lifecycle;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class proxy and hold all observers.
 */
public class ObserverRegistry<T> {
    /**
     * Used to reject duplicates, matching by the observer's equals and hashCode.
     */
    public final Set<AlsObserver<T>> observers = new HashSet<AlsObserver<T>>();
    /**
     * The insertion order of this list is the order in which rebindLiveData re-attaches observers.
     */
    public final List<Pair<AlsObserver<T>, LifecycleOwner>> observerPairs
            = new ArrayList<Pair<AlsObserver<T>, LifecycleOwner>>();
    /**
     * Null until the first addObserver, and null again after the last observer is removed.
     */
    public MutableLiveData<T> liveData;

    /**
     * Creates the LiveData, or rebuilds it and re-registers all observers.
     */
    private void rebindLiveData() {
        // On first use this creates an empty LiveData and returns; nothing needs re-registering
        // because the caller adds the new pair afterwards.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            return;
        }
        // A LiveData that holds a value is replaced, and the listed observers are moved to the
        // new, valueless instance. This keeps the old value from being replayed to the observer
        // being added, since LiveData delivers its last value to each new active observer. If the
        // value is null, the current LiveData is kept.
        if (liveData.getValue() != null) {
            for (Pair<AlsObserver<T>, LifecycleOwner> pair : observerPairs) {
                liveData.removeObserver(pair.first);
            }
            liveData = new MutableLiveData<>();
            for (Pair<AlsObserver<T>, LifecycleOwner> pair : observerPairs) {
                if (pair.second != null) {
                    liveData.observe(pair.second, pair.first);
                } else {
                    liveData.observeForever(pair.first);
                }
            }
        }
    }

    /**
     * With liveData null, before any addObserver or after the last removal, the value is dropped
     * and later observers never see it.
     */
    public void setValue(T value) {
        if (liveData != null) {
            liveData.setValue(value);
        }
    }

    /**
     * The pair list is matched by identity (==), and only the first match is removed; the set is
     * matched by equals. Removing an observer that is already gone leaves both collections
     * unchanged.
     */
    public void removeObserver(final AlsObserver<T> observer) {
        observers.remove(observer);
        Iterator<Pair<AlsObserver<T>, LifecycleOwner>> iterator = observerPairs.iterator();
        while (iterator.hasNext()) {
            Pair<AlsObserver<T>, LifecycleOwner> next = iterator.next();
            if (next.first == observer) {
                iterator.remove();
                break;
            }
        }
        if (liveData != null) {
            liveData.removeObserver(observer);
        }
        // Clearing liveData here means the next addObserver starts from a fresh LiveData with no
        // value.
        if (liveData != null && !liveData.hasObservers()) {
            liveData = null;
        }
    }

    /**
     * owner must be non-null. An owner that is already DESTROYED is skipped silently. Adding an
     * observer that is already registered throws IllegalArgumentException, even with a different
     * owner.
     */
    public void addObserver(final LifecycleOwner owner, final AlsObserver<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // ignore
            return;
        }
        if (observers.contains(observer)) {
            throw new IllegalArgumentException("Can't add the same observer twice");
        }
        observers.add(observer);
        // This must run before the pair is listed and before observe, because rebinding may
        // replace liveData and re-attaches only the pairs already in the list.
        rebindLiveData();
        observerPairs.add(Pair.create(observer, owner));
        liveData.observe(owner, observer);
        // Each call adds its own lifecycle hook; when the owner is destroyed, the hook removes
        // this observer, which may set liveData back to null.
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                removeObserver(observer);
            }
        });
    }
}
