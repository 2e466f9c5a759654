/*
 * Combines keyed LiveData sources into one LiveData that publishes a HashMap<K, T>. Each source
 * change records its latest value in sources and schedules one delayed dispatch on the main
 * looper. When it runs, clearSources lets subclasses fold the pending entries into values and then
 * empties them, after which values is published. The same values map instance is emitted every
 * time, so observers hold a live reference to it.
 */
package com.ss.android.ugc.aweme.notice.livedata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public
/*
 * Sources: Multiple [androidx.lifecycle.LiveData]s
 * Dispatch: batched on the main thread with a short delay
 * Dependency: Only depends on [androidx.lifecycle.LiveData]
 * */
class MergedLiveData<K, S, T> extends MediatorLiveData<HashMap<K, T>> {
    public static final Companion Companion = new Companion(null);
    /**
     * Latest value per key received since the last dispatch, emptied after each dispatch.
     */
    public final HashMap<K, S> sources;
    /**
     * Filled by subclass overrides of clearSources, not by this class itself.
     */
    public final HashMap<K, T> values;
    public final HashMap<K, LiveData<S>> liveDataSources = new HashMap<K, LiveData<S>>();
    /**
     * Bound to the main looper so dispatches, and the setValue inside them, run on the main
     * thread.
     */
    public final Handler handler;

    public void clearSources() {
        this.sources.clear();
    }

    private final void scheduleDispatch() {
        // At most one pending dispatch, so changes arriving within the delay are batched
        if (this.handler.hasMessages(1)) return;
        // With the 48 ms delay, two changes 20 ms apart produce a single dispatch that carries
        // both.
        this.handler.sendMessageDelayed(this.createDispatchMessage(), 48L);
    }

    private final Message createDispatchMessage() {
        Message message = Message.obtain(this.handler, new Runnable() {

            @Override
            public final void run() {
                // Merging must come before setValue so the published map already includes this
                // batch.
                MergedLiveData.this.clearSources();
                MergedLiveData.this.setValue(MergedLiveData.this.values);
            }
        });
        // This what code is what the hasMessages(1) check in scheduleDispatch looks for.
        message.what = 1;
        return message;
    }

    public final boolean isMainThread() {
        // A thread without a looper gets null here and so counts as not main.
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }

    public static final void notifyChanged(MergedLiveData liveData) {
        liveData.scheduleDispatch();
    }

    public final boolean addSource(final K key, LiveData<S> liveData) {
        try {
            // MediatorLiveData throws IllegalArgumentException when a LiveData is already added
            // with another observer, and every call creates a new observer. Adding the same
            // LiveData twice therefore returns false and leaves liveDataSources unchanged.
            this.addSource(liveData, new Observer<S>() {
                @Override
                public final void onChanged(S value) {
                    String message = "trigger: " + String.valueOf(key) + "->" + value;
                    MergedLiveData.this.sources.put(key, value);
                    MergedLiveData.notifyChanged(MergedLiveData.this);
                }
            });
        }
        catch(IllegalArgumentException ignored) {
            return false;
        }
        this.liveDataSources.put(key, liveData);
        return true;
    }

    public MergedLiveData() {
        super();
        this.values = new HashMap<K, T>();
        this.sources = new HashMap<K, S>();
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
