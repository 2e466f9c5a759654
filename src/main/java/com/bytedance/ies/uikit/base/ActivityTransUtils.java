package com.bytedance.ies.uikit.base;

import android.app.Activity;

/**
 * Window transitions of the uikit activities. Type 1 opens or closes the activity without an
 * animation; every other type keeps the system's transition.
 */
public final class ActivityTransUtils {
    private ActivityTransUtils() {
    }

    public static void startActivityAnim(Activity activity, int transitionType) {
        applyTransition(activity, transitionType);
    }

    public static void finishActivityAnim(Activity activity, int transitionType) {
        applyTransition(activity, transitionType);
    }

    // AnimatedActivity ignores overridePendingTransition, so its transition goes through
    // setPendingTransition.
    private static void applyTransition(Activity activity, int transitionType) {
        if (transitionType != 1) {
            return;
        }
        if (activity instanceof AnimatedActivity) {
            ((AnimatedActivity) activity).setPendingTransition(0, 0);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }
}
