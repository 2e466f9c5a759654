/*
 * Turns a paged load's outcome into integer states on a VersionedLiveData and replays them to a
 * PageLoadCallback. Producers call setFinished, setError or setEmpty; each stores its data in a
 * field and then posts 1, 2 or 3 to stateLiveData. The observer added by observe reads those
 * fields back when it dispatches. The page list itself lives in dataLiveData, which the caller
 * supplies.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class LoadStateHolder<T> {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect redirect;
    public final VersionedLiveData<List<T>> dataLiveData;
    public boolean empty;
    public Throwable error;
    public boolean finished;
    /**
     * Passed to onPage along with the list; nothing in this class writes it, so it holds whatever
     * was last assigned, or false if never.
     */
    public boolean hasMore;
    public final VersionedLiveData<Integer> stateLiveData;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Starts at state 0, which matches none of the observer's branches, so it triggers no
     * callback.
     */
    public LoadStateHolder(VersionedLiveData<List<T>> versionedLiveData) {
        this.dataLiveData = versionedLiveData;
        this.stateLiveData = new VersionedLiveData<>();
        this.stateLiveData.setValue(0);
    }

    /**
     * Detaches only stateLiveData observers for this owner; dataLiveData observers are left alone.
     */
    public final void removeObservers(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, redirect, false, 16519).isSupported) {
            return;
        }
        this.stateLiveData.removeObservers(owner);
    }

    /**
     * The error is stored before 2 is posted because the observer reads this.error when it handles
     * state 2; setFinished(false) clears the flag without posting anything.
     */
    public final void setError(
            Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, redirect, false, 16521).isSupported) {
            return;
        }
        this.error = th;
        setFinished(false);
        this.stateLiveData.setValue(2);
    }

    /**
     * setEmpty(true) posts 3, which the observer turns into onPage with dataLiveData's value and
     * hasMore rather than a separate empty callback; setEmpty(false) only clears empty and
     * finished and posts nothing.
     */
    public final void setEmpty(
            boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16522).isSupported) {
            return;
        }
        this.empty = z;
        setFinished(false);
        if (this.empty) {
            this.stateLiveData.setValue(3);
        }
    }

    /**
     * Posts only on true; setFinished(false) just clears the flag, so the state stays at its
     * previous value.
     */
    public final void setFinished(
            boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 16520).isSupported) {
            return;
        }
        this.finished = z;
        if (this.finished) {
            this.stateLiveData.setValue(1);
        }
    }

    /**
     * Each call registers a new observer on stateLiveData tied to owner, so every registration
     * receives the state changes separately.
     */
    public final void observe(LifecycleOwner owner, PageLoadCallback<T> pageLoadCallback) {
        if (PatchProxy.proxy(new Object[]{owner, pageLoadCallback}, this, redirect, false, 16518).isSupported) {
            return;
        }
        this.stateLiveData.observe(owner, new Observer() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onChanged(Object obj) {
                onStateChanged((Integer) obj);
            }

            // Dispatches the state codes set by setFinished (1), setError (2) and setEmpty (3).
            public final void onStateChanged(Integer state) {
                if (PatchProxy.proxy(new Object[]{state}, this, redirect, false, 16517).isSupported) {
                    return;
                }
                if (state == null || state.intValue() != 1) {
                    if (state == null || state.intValue() != 3) {
                        if (state != null && state.intValue() == 2) {
                            pageLoadCallback.onError(LoadStateHolder.this.error);
                        }
                    } else {
                        pageLoadCallback.onPage(LoadStateHolder.this.dataLiveData.getValue(), LoadStateHolder.this.hasMore);
                    }
                } else {
                    pageLoadCallback.onFinish();
                }
            }
        });
    }
}
