// Stand-in for the maker's system-crash optimizer SDK (sysoptimizer): the receiver-registration
// fix, which registers a receiver again through the optimizer's own context when the caller's
// registration throws. The fix is open only once the optimizer holds a context.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegisterCrashOptimizer {
    private static volatile Context context;

    private ReceiverRegisterCrashOptimizer() {
    }

    public static boolean fixedOpen() {
        return context != null;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter);
    }
}
