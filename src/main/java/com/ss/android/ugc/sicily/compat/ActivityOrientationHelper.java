package com.ss.android.ugc.sicily.compat;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Android 8.0 (API 26) rejects a fixed orientation on a translucent or floating activity ("Only
 * fullscreen opaque activities can request orientation"). Callers check isTranslucentOrFloating
 * on that release and clear the orientation with fixOrientation before the framework sees it.
 */
public final class ActivityOrientationHelper {
    private ActivityOrientationHelper() {
    }

    /**
     * True when the activity's theme makes its window translucent or floating.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray typedArray = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return typedArray.getBoolean(0, false) || typedArray.getBoolean(1, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Sets the activity's declared orientation to unspecified. A framework without the field
     * leaves it as it is.
     */
    public static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
        }
    }
}
