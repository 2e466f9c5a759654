package com.ss.android.ugc.aweme.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context helpers of the short-video tools.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The Activity behind a chain of ContextWrappers, or the context itself when none is found.
     */
    public static Context unwrap(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context;
    }
}
