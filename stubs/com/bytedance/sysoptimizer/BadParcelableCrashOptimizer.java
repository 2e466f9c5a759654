// Stand-in for the maker's system-crash optimizer SDK (sysoptimizer): the bad-parcelable fix. It
// holds the context whose class loader reads parcelables in extras; until the optimizer is given
// one, getContext gives null and bundles keep their own class loader.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class BadParcelableCrashOptimizer {
    private static volatile Context context;

    private BadParcelableCrashOptimizer() {
    }

    public static Context getContext() {
        return context;
    }
}
