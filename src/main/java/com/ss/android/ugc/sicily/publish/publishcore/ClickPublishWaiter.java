/*
 * Marks a one-way ready state, stamps it with both uptime and wall-clock times, and then runs the
 * registered observers in list order.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.ApmLogger;

import java.util.ArrayList;
import java.util.List;

public final class ClickPublishWaiter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public volatile boolean ready;
    public final List<Runnable> observers = new ArrayList();
    /**
     * Both stay -1 until markReady runs; the uptime value does not advance in deep sleep, while
     * readyTimeMs follows the wall clock.
     */
    public long readyUptimeMs = -1;
    public long readyTimeMs = -1;

    public final void markReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63833).isSupported) {
            return;
        }
        this.ready = true;
        this.readyUptimeMs = SystemClock.uptimeMillis();
        this.readyTimeMs = System.currentTimeMillis();
        if (this.observers.isEmpty()) {
            return;
        }
        // Observers are kept after running, so a second markReady reruns them and overwrites both
        // timestamps; a null entry is reported to ApmLogger instead of run.
        for (Runnable runnable : this.observers) {
            if (runnable != null) {
                runnable.run();
            } else {
                ApmLogger.report("ClickPublishWaiter null observer");
            }
        }
    }
}
