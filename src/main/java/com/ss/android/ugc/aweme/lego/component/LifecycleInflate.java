/*
 * Base class for a LegoActivityTask that also observes an androidx Lifecycle. Once it is added to
 * a Lifecycle, the @OnLifecycleEvent hooks run as the owner moves through create, start, resume,
 * pause, stop and destroy. Every hook except onDestroy is empty for subclasses to override.
 * onDestroy drops the cached views and the context.
 */
package com.ss.android.ugc.aweme.lego.component;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoActivityTask;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract class LifecycleInflate implements LifecycleObserver, LegoActivityTask {
    public static ChangeQuickRedirect quickRedirect;
    public Context context;
    /**
     * Shared view cache that onDestroy locks on the list itself. Other code that touches it should
     * lock on the same object, and the field must be non-null before onDestroy runs, or the
     * synchronized block throws.
     */
    public List<SparseArray<View>> cachedViews;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A subclass that overrides onDestroy without calling super skips the cache clearing and
        // keeps the context referenced.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32053).isSupported) {
            return;
        }
        synchronized (this.cachedViews) {
            this.cachedViews.clear();
        }
        // The context is cleared after the views, so any code running after destroy must not
        // expect a non-null context.
        this.context = null;
    }
}
