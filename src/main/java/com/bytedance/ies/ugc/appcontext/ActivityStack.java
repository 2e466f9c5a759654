package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;

/**
 * The app's running activities; INSTANCE answers for the whole process.
 */
public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    /**
     * The activity resumed last, or null when none is.
     */
    public final Activity getTopActivity() {
        return com.ss.android.ugc.aweme.utils.ActivityStack.getTopActivity();
    }
}
