// Stand-in for the maker's common utility SDK: its shared background executors.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private b_2() {
    }

    /** The executor for background work. */
    public static ExecutorService c() {
        return BACKGROUND;
    }
}
