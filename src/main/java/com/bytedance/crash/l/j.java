package com.bytedance.crash.l;

import android.util.Log;

import com.bytedance.crash.entity.d_2;
import com.bytedance.crash.runtime.TaskDispatcher;

/**
 * Sends ensure events. The tree holds no upload transport of the crash SDK, so the worker
 * thread writes each event to the log.
 */
public final class j {
    private j() {
    }

    public static void a(final d_2 event) {
        TaskDispatcher.getInstance().handler.post(() -> Log.w("npth", "ensure: " + event.f()));
    }
}
