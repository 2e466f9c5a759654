package com.ss.android.ugc.tools.utils.accessibility;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Accessibility helpers for views.
 */
public final class AccessibilityExtKt {
    private AccessibilityExtKt() {
    }

    /**
     * Sets the view's content description from the given supplier; a null view is left alone.
     */
    public static final void setContentDescription(View view, Function0<String> description) {
        if (view != null) {
            view.setContentDescription(description.invoke());
        }
    }
}
