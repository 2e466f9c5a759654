/*
 * Visibility helpers for Android views: two checks that report whether a view is VISIBLE, and two
 * setters that switch a view between VISIBLE and either GONE or INVISIBLE.
 */
package com.bytedance.creativex;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class ViewVisibilityKt {
    public static final boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static final boolean isShowing(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static final void setVisibleOrGone(View view, boolean value) {
        // setVisibility is called only when the target state differs from the current one. For
        // example, value=false on an INVISIBLE view still switches it to GONE, while a view that
        // is already GONE is left alone.
        if ((value && view.getVisibility() != View.VISIBLE) || (!value && view.getVisibility() != View.GONE)) {
            view.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    public static final void setVisibleOrInvisible(View view, boolean value) {
        if ((value && view.getVisibility() != View.VISIBLE) || (!value && view.getVisibility() != View.INVISIBLE)) {
            view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
