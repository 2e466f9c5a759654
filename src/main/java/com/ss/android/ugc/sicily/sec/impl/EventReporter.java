/*
 * Event sink that buffers event names until it is activated, then forwards them to manager. Both
 * report and activate wrap their work in a Function0 and run it on the main thread, inline when
 * already there and posted otherwise, so the actions in this class touch ready and pendingEvents
 * only on that thread. activate sets ready, hands the device and install IDs to manager, then
 * drains the buffer in arrival order; any report after that goes straight to manager.a.
 */
package com.ss.android.ugc.sicily.sec.impl;

import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mobsec.metasec.ml.b_2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False until the activate action runs; report checks it to decide between sending and
     * buffering.
     */
    public boolean ready;
    public final b_2 manager;
    /**
     * Events reported before activation, kept in arrival order and emptied by activate.
     */
    public final List<String> pendingEvents;

    public final void activate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66317).isSupported) {
            return;
        }
        // Marks the reporter ready, passes the device identity and flushes buffered events
        @Metadata
        final class ActivateAction extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            ActivateAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66316).isSupported) {
                    return;
                }
                EventReporter eventReporter = EventReporter.this;
                // Set before the flush; because report actions also run on the main thread, none
                // can fall between setting the flag and draining the list.
                eventReporter.ready = true;
                eventReporter.manager.b(ApplogDelegate.INSTANCE.getDeviceID());
                EventReporter.this.manager.c(ApplogDelegate.INSTANCE.getInstallID());
                // A second activate finds the list empty and only hands over the two IDs again.
                for (String event : EventReporter.this.pendingEvents) {
                    EventReporter.this.manager.a(event);
                }
                // Cleared after the loop, not inside it, because removing from an ArrayList during
                // a for-each loop throws ConcurrentModificationException.
                EventReporter.this.pendingEvents.clear();
            }
        }
        runOnMainThread(new ActivateAction());
    }

    public EventReporter(b_2 metaSecEncryptor) {
        this.manager = metaSecEncryptor;
        this.pendingEvents = new ArrayList<>();
    }

    private final void runOnMainThread(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 66319).isSupported) {
            return;
        }
        // On the main thread the action runs synchronously, so its effect is already in place when
        // report or activate returns.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            function0.invoke();
        } else {
            // Off the main thread the action is wrapped in MainThreadTask and handed to
            // MainThreadUtils with a 0L delay, so report and activate can return before it has
            // run.
            MainThreadUtils.postDelayed$default(0L, new MainThreadTask(function0), 1, null);
        }
    }

    public final void report(final String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66318).isSupported) {
            return;
        }
        // Sends the event once ready, otherwise buffers it until activate()
        @Metadata
        final class ReportAction extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            ReportAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66315).isSupported) {
                    return;
                }
                // Example: report("login") before activation is appended to pendingEvents; after
                // activation it goes directly to manager.a.
                if (EventReporter.this.ready) {
                    EventReporter.this.manager.a(str);
                } else {
                    EventReporter.this.pendingEvents.add(str);
                }
            }
        }
        runOnMainThread(new ReportAction());
    }
}
