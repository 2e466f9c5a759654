/*
 * Extends MutableLiveData so that every setValue raises a counter, and wraps each registered
 * observer in a VersionedObserver that remembers the counter at registration. On dispatch, the
 * wrapper forwards only values newer than that mark, which suppresses the replay of the current
 * value that LiveData gives a new observer. The observers map links each caller's observer to its
 * wrapper, so a repeat registration is ignored and removal works with either object. postValue
 * hops to the main thread and goes through setValue, so posted values move the counter too.
 */
package com.ss.android.ugc.aweme.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData that counts every value it is set to, so that an observer only gets
 * values set after it was registered, unless it asks for the current one too.
 * 
 * @param <T> The data type.
 */
public class VersionedLiveData<T> extends MutableLiveData<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at -1 so that the first setValue makes it 0. Before any value is set, LiveData
     * dispatches nothing, so a wrapper holding -1 passes every later value.
     */
    public int version = -1;

    public Map<Observer, VersionedObserver<? super T>> observers = new HashMap<>();
    /**
     * Shared by all instances and bound to the main looper, where setValue must run.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setValue(T value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3056).isSupported) {
            return;
        }
        // The counter is raised before dispatch so that wrappers compare against the new value's
        // number during super.setValue.
        this.version++;
        super.setValue(value);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 3055).isSupported) {
            return;
        }
        // Registers with lastOnly false, so the value current at registration is not delivered.
        addObserver(observer, false);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 3051).isSupported) {
            return;
        }
        // The first path handles the caller's own observer. The second handles being given the
        // wrapper itself, as LiveData does when it unregisters a lifecycle-bound observer on its
        // own.
        VersionedObserver<? super T> versionedObserver = observers.remove(observer);
        if (versionedObserver != null) {
            super.removeObserver(versionedObserver);
            return;
        }

        if (observer instanceof VersionedObserver) {
            for (Map.Entry<Observer, VersionedObserver<? super T>> entry : observers.entrySet()) {
                if (observer.equals(entry.getValue())) {
                    Object key = entry.getKey();
                    super.removeObserver(observer);
                    if (key != null) {
                        observers.remove(key);
                    }
                    // Stopping here also avoids iterating the map after removing from it.
                    break;
                }
            }
        }
    }

    @Override
    public void postValue(final T value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3052).isSupported) {
            return;
        }
        // Each call posts its own Runnable, so, unlike the stock postValue, no pending value is
        // overwritten. Values arrive through setValue in post order.
        mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3048).isSupported) {
                    return;
                }
                VersionedLiveData.this.setValue(value);
            }
        });
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (PatchProxy.proxy(new Object[]{owner, observer}, this, changeQuickRedirect, false, 3053).isSupported) {
            return;
        }
        addObserver(owner, observer, false);
    }

    /**
     * With lastOnly true the wrapper forwards every dispatch, including the current value replayed
     * on registration. An observer already in the map is ignored, so a second call cannot change
     * its flag.
     */
    public void addObserver(Observer<? super T> observer, boolean lastOnly) {
        if (PatchProxy.proxy(new Object[]{observer, Byte.valueOf((byte) (lastOnly ? 1 : 0))}, this, changeQuickRedirect, false, 3050).isSupported) {
            return;
        }
        if (observers.containsKey(observer)) {
            return;
        }
        VersionedObserver<? super T> versionedObserver =
            new VersionedObserver<>(version, observer, lastOnly);
        observers.put(observer, versionedObserver);
        super.observeForever(versionedObserver);
    }

    public void addObserver(LifecycleOwner owner, Observer<? super T> observer, boolean lastOnly) {
        if (PatchProxy.proxy(new Object[]{owner, observer, Byte.valueOf((byte) (lastOnly ? 1 : 0))}, this, changeQuickRedirect, false, 3054).isSupported) {
            return;
        }
        // Same duplicate check; observing again under a different owner is ignored rather than
        // rejected.
        if (observers.containsKey(observer)) {
            return;
        }
        VersionedObserver<? super T> versionedObserver =
            new VersionedObserver<>(version, observer, lastOnly);
        observers.put(observer, versionedObserver);
        super.observe(owner, versionedObserver);
    }

    public class VersionedObserver<R> implements Observer<R> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int version;
        public Observer<R> observer;
        public boolean isLastOnly;

        public VersionedObserver(int version, Observer<R> observer, boolean isLastOnly) {
            this.version = version;
            this.observer = observer;
            this.isLastOnly = isLastOnly;
        }

        /**
         * Example: after two setValue calls the counter is 1. A wrapper registered then holds 1,
         * so the replayed value fails 1 < 1 and is dropped, while the next setValue makes the
         * counter 2 and passes.
         */
        @Override
        public void onChanged(R r) {
            if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 3049).isSupported) {
                return;
            }
            // Values set before registration are skipped unless isLastOnly is set.
            if (this.isLastOnly || version < VersionedLiveData.this.version) {
                observer.onChanged(r);
            }
        }
    }
}
