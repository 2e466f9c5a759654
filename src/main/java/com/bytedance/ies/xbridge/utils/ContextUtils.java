/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one base context at a
 * time.
 */
package com.bytedance.ies.xbridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The activity a context is, or wraps; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that is neither an Activity nor a wrapper has nothing further to unwrap.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            // For example, a ContextThemeWrapper around an Activity yields that Activity on the
            // second pass.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
