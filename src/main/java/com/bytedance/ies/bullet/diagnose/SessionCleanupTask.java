/*
 * Queued by end(), it ends the given session, then ends every other mapped session that is at
 * least 30000 ms old. Removing entries while looping is allowed by ConcurrentHashMap's iterator.
 */
package com.bytedance.ies.bullet.diagnose;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class SessionCleanupTask implements Runnable {
    public final DiagnoseSession session;

    @Override
    public final void run() {
        DiagnoseManager.instance.endSession(session);
        // A session started at elapsed time 10000 is ended when this runs at 40000 or later.
        for (Map.Entry entry : DiagnoseManager.sessions.entrySet()) {
            DiagnoseSession diagnoseSession = (DiagnoseSession) entry.getValue();
            // Compares age in elapsedRealtime milliseconds against the threshold in milliseconds.
            if (SystemClock.elapsedRealtime() - diagnoseSession.startTime >= 30000) {
                DiagnoseManager.instance.endSession(diagnoseSession);
            }
        }
    }

    public SessionCleanupTask(DiagnoseSession diagnoseSession) {
        super();
        this.session = diagnoseSession;
    }
}
