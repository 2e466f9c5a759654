/*
 * Holds a value that getValue reads back at once, while observers are told later on the main
 * thread. setValue stores the value in a volatile field and then posts to the work handler. That
 * handler calls VersionedLiveData.postValue, which posts again to the main looper, where the
 * version is raised and observers run. So getValue can return a new value before any observer has
 * seen it. Observers follow VersionedLiveData's version rules.
 */
package com.ss.android.ugc.aweme.livedata2;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.component2.ConfigStore;
import com.ss.android.ugc.aweme.view.stub.ThreadHandlers;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 简单封装
 */
@Metadata
public class MainThreadValue<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Sentinel for "never set", kept apart from a stored null; getValue maps it to null, so
     * callers cannot tell the two apart.
     */
    public static final Object NOT_SET = new Object();
    /**
     * Captured once at class load and compared by identity in setValue.
     */
    public static final Thread mainThread = Looper.getMainLooper()
            .getThread();
    public VersionedLiveData<T> liveData = new VersionedLiveData<>();
    public volatile Object value = NOT_SET;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public T getValue() {
        Object obj = this.value;
        return obj == NOT_SET ? null : (T) obj;
    }

    public void removeObserver(Observer<T> tVar) {
        // When PatchProxy reports the call as supported, the body is skipped; the other proxied
        // methods here open with the same check.
        if (PatchProxy.proxy(new Object[]{tVar}, this, changeQuickRedirect, false, 31895).isSupported) {
            return;
        }
        this.liveData.removeObserver(tVar);
    }

    public void observeForever(Observer<T> tVar) {
        if (PatchProxy.proxy(new Object[]{tVar}, this, changeQuickRedirect, false, 31900).isSupported) {
            return;
        }
        // Goes through observeForever(t), which registers without alwaysDeliver.
        this.liveData.observeForever(tVar);
    }

    public void setValue(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 31901).isSupported) {
            return;
        }
        // The main-thread check runs only when the config text is "local_test"; otherwise a call
        // from a background thread goes on and writes the field from that thread.
        if (ConfigStore.instance
                .getText()
                .equals("local_test") && !Intrinsics.areEqual(Thread.currentThread(), mainThread)) {
            throw new IllegalStateException(
                    "Cannot invoke  setValue"
                            + "  on a background thread");
        }
        // Written before the post, so getValue returns the new value at once even though delivery
        // to observers is two posts away.
        this.value = t;
        ThreadHandlers.instance
                .getWorkHandler()
                .post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31894)
                                .isSupported) {
                            return;
                        }
                        MainThreadValue.this.liveData.postValue(t);
                    }
                });
    }

    public void observe(LifecycleOwner mVar, Observer<T> tVar) {
        if (PatchProxy.proxy(new Object[]{mVar, tVar}, this, changeQuickRedirect, false, 31898).isSupported) {
            return;
        }
        this.liveData.observe(mVar, tVar);
    }

    /**
     * z is passed on as alwaysDeliver; true lets the observer also receive the value that is
     * already current when it registers.
     */
    public void observe(LifecycleOwner mVar, Observer<T> tVar, boolean z) {
        // The boolean reaches the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{mVar, tVar, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31899).isSupported) {
            return;
        }
        this.liveData.observe(mVar, tVar, z);
    }
}
