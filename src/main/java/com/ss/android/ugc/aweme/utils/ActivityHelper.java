package com.ss.android.ugc.aweme.utils;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragStateListener;

/**
 * Helpers over the activity that opens another screen.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * The activity's listener on the drag states of the media browser it opens: the activity
     * itself when it listens, else null.
     */
    public static DragStateListener getStateListener(Activity activity) {
        return activity instanceof DragStateListener ? (DragStateListener) activity : null;
    }
}
