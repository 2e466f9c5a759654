// Stand-in for the maker's system-crash optimizer SDK (sysoptimizer): the enter-transition fix.
// The fix is active only once the optimizer holds a context; until then getContext gives null and
// activities skip the extra pre-draw pass on stop.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static volatile Context context;

    private EnterTransitionCrashOptimizer() {
    }

    public static Context getContext() {
        return context;
    }
}
