/*
 * Decides whether the app counts as a debug build and offers an event-logging entry point that
 * consults that decision.
 */
package com.ss.android.ugc.sicily.publish;

import android.text.TextUtils;

import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class DebugChecker {

    public static final DebugChecker INSTANCE = new DebugChecker();

    /**
     * True when the app is debuggable or when its channel equals "local_test"; TextUtils.equals
     * also copes with a null channel.
     */
    private final boolean isDebugMode() {
        return AppInfo2.instance.isDebuggable() || TextUtils.equals("local_test", AppInfo2.instance.getChannel());
    }

    public final void logEvent(String eventMsg) {
        isDebugMode();
    }
}
