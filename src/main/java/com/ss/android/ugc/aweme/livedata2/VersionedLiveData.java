/*
 * Stops LiveData from replaying the current value to new observers unless they ask for it. Each
 * observer is wrapped in an ObserverWrapper that records the version at registration, and the
 * wrapper is kept in wrappers under the caller's observer. setValue raises the version before
 * dispatch, so only values set after registration pass the wrapper's check. postValue hands every
 * value to the main looper as its own message, and removeObserver accepts either the caller's
 * observer or its wrapper.
 */
package com.ss.android.ugc.aweme.livedata2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * async setValue 需要在相同的线程串行执行
 */
public class VersionedLiveData<T> extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counts values passed through setValue(Object). It starts at -1, so the first value makes it 0 and
     * outranks wrappers created before any value arrived.
     */
    public int version = -1;
    /**
     * Maps each caller's observer to its one wrapper; LiveData is given the wrapper, not the
     * caller's observer, so removal has to go through this map.
     */
    public Map<Observer, VersionedLiveData<T>.ObserverWrapper<T>> wrappers = new HashMap<>();
    /**
     * Static, so all instances share one handler bound to the main looper.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread as the body of the message that postValue posts.
     */
    private void dispatchValue(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 31876).isSupported) {
            return;
        }
        // Goes through the overridden setValue so the version is raised before dispatch.
        setValue(o);
    }

    @Override
    public void setValue(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31883).isSupported) {
            return;
        }
        // Raised before super.setValue dispatches. With version -1 and a wrapper registered at -1,
        // the first value makes it 0, and -1 < 0 delivers. A wrapper registered after that holds
        // 0, so the replay of the same value fails 0 < 0.
        this.version++;
        super.setValue(value);
    }

    @Override
    public void observeForever(Observer tVar) {
        if (PatchProxy.proxy(new Object[]{tVar}, this, changeQuickRedirect, false, 31882).isSupported) {
            return;
        }
        observeForever(tVar, false);
    }

    @Override
    public void removeObserver(Observer tVar) {
        if (PatchProxy.proxy(new Object[]{tVar}, this, changeQuickRedirect, false, 31878).isSupported) {
            return;
        }
        // Fast path: the argument is the caller's observer, so its wrapper is unregistered from
        // LiveData and dropped from the map.
        ObserverWrapper remove = this.wrappers.remove(tVar);
        if (remove != null) {
            super.removeObserver(remove);
            return;
        }
        // LiveData's own removals, such as when a lifecycle owner is destroyed, pass the wrapper
        // it holds, so the map is searched by value to find the key. A plain observer with no
        // entry falls through without reaching LiveData.
        if (tVar instanceof VersionedLiveData.ObserverWrapper) {
            Iterator<Map.Entry<Observer, VersionedLiveData<T>.ObserverWrapper<T>>> it2 = this.wrappers.entrySet()
                    .iterator();
            Map.Entry next;
            // Linear scan that returns when no entry's wrapper equals the argument.
            do {
                if (!it2.hasNext()) {
                    return;
                }
                next = it2.next();
            } while (!tVar.equals(next.getValue()));
            Object key = next.getKey();
            // LiveData and the map both drop the wrapper, so a later observe with the same
            // observer is not blocked by containsKey.
            super.removeObserver(tVar);
            if (key != null) {
                this.wrappers.remove(key);
            }
        }
    }

    @Override
    public void postValue(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31879).isSupported) {
            return;
        }
        // Each call posts its own message, so unlike the coalescing base postValue, every value
        // reaches setValue in call order on the main thread.
        mainHandler.post(() -> dispatchValue(value));
    }

    @Override
    public void observe(LifecycleOwner mVar, Observer tVar) {
        if (PatchProxy.proxy(new Object[]{mVar, tVar}, this, changeQuickRedirect, false, 31880).isSupported) {
            return;
        }
        observe(mVar, tVar, false);
    }

    public void observeForever(Observer<T> tVar, boolean z) {
        if (PatchProxy.proxy(new Object[]{tVar, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31877).isSupported) {
            return;
        }
        // An observer already in the map is ignored, even with a different alwaysDeliver flag.
        if (this.wrappers.containsKey(tVar)) {
            return;
        }
        // The wrapper captures the current version, so LiveData's immediate replay of an existing
        // value is filtered out in onChanged.
        ObserverWrapper observerWrapper = new ObserverWrapper(this.version, tVar, z);
        this.wrappers.put(tVar, observerWrapper);
        super.observeForever(observerWrapper);
    }

    public void observe(LifecycleOwner mVar, Observer<T> tVar, boolean z) {
        if (PatchProxy.proxy(new Object[]{mVar, tVar, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31881).isSupported) {
            return;
        }
        // Same duplicate rule as observeForever, here even when a different lifecycle owner is
        // passed.
        if (this.wrappers.containsKey(tVar)) {
            return;
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(this.version, tVar, z);
        this.wrappers.put(tVar, observerWrapper);
        super.observe(mVar, observerWrapper);
    }

    /**
     * An inner class, so onChanged compares against the enclosing instance's current version
     * rather than a copy.
     */
    public class ObserverWrapper<R> implements Observer<R> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean alwaysDeliver;
        public Observer<R> observer;
        public int version;

        @Override
        public void onChanged(R r) {
            if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 31875).isSupported) {
                return;
            }
            // Values set before this observer was registered are skipped unless alwaysDeliver is set.
            if (this.alwaysDeliver || this.version < VersionedLiveData.this.version) {
                this.observer.onChanged(r);
            }
        }

        public ObserverWrapper(int i, Observer<R> tVar, boolean z) {
            this.version = i;
            this.observer = tVar;
            this.alwaysDeliver = z;
        }
    }
}
