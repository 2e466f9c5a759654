package com.ss.android.ugc.aweme.init;

import android.content.Context;

/**
 * A start-up step. Tasks name their entry either init or run; each implementation overrides one
 * of the two, and calling either runs it.
 */
public interface InitTask {
    default void init(Context context) {
        run(context);
    }

    default void run(Context context) {
        init(context);
    }
}
