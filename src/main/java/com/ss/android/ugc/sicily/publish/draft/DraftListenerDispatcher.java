/*
 * Sends draft events to the listeners in its set. Each of the three event methods holds the object
 * lock while it walks the set and posts one task per listener to a main-looper Handler, so
 * listeners run later on the main thread, not inside the call. onSelected queues DraftCreatedTask,
 * which calls the listener's onRemoved; onRemoved queues DraftRemovedTask, which calls onSelected;
 * onSelectedChanged queues DraftUpdatedTask, which passes the flag through.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ui.PublishObserver;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Thread-safe dispatcher for draft changes. Updates are dispatched
 * on main thread.
 */
public final class DraftListenerDispatcher implements PublishObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty at construction; while it stays empty, every event method posts nothing.
     */
    public final HashSet<Listener> listeners;
    public final Handler mainHandler;

    public DraftListenerDispatcher() {
        this.listeners = new HashSet<Listener>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    private void postToMainThread(Function0<Unit> block) {
        if (PatchProxy.proxy(new Object[]{block}, this, changeQuickRedirect, false, 55473).isSupported) {
            return;
        }
        // MainThreadRunnable lets a Kotlin Function0 be queued as a Runnable; post returns at once
        // and the handler runs the tasks in the order they were queued.
        mainHandler.post(new MainThreadRunnable(block));
    }

    @Override
    public synchronized void onSelected(final PublishDraft draft) {
        if (PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55474).isSupported) {
            return;
        }
        for (final Listener listener : listeners)
            postToMainThread(new DraftCreatedTask(listener, this, draft));
    }

    @Override
    public synchronized void onRemoved(final PublishDraft draft) {
        if (PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55475).isSupported) {
            return;
        }
        for (final Listener listener : listeners)
            postToMainThread(new DraftRemovedTask(listener, this, draft));
    }

    @Override
    public synchronized void onSelectedChanged(final PublishDraft draft, final boolean flag) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch check.
        if (PatchProxy.proxy(new Object[]{draft, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 55472).isSupported) {
            return;
        }
        final DraftListenerDispatcher dispatcher = this;
        for (final Listener listener : listeners)
            postToMainThread(new DraftUpdatedTask(listener, dispatcher, draft, flag));
    }

}
