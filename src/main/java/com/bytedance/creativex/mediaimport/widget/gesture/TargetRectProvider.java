/*
 * Maps a key to a View through the subclass's getView and reports where that view sits on screen.
 * getScreenRect builds bounds from the view's screen location and its scaled size. getVisibleRect
 * asks the view for its globally visible part. Both return null when the view is null or not
 * attached to a window.
 */
package com.bytedance.creativex.mediaimport.widget.gesture;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class TargetRectProvider {
    public static final Companion Companion = new Companion(null);

    public abstract View getView(Object obj);

    public final float getScale(Object obj) {
        return 0.0f;
    }

    public final int[] getOffsets(Object obj) {
        return null;
    }

    public final Rect getScreenRect(Object obj) {
        return Companion.getScreenRect(getView(obj));
    }

    public final Rect getVisibleRect(Object obj) {
        View view = getView(obj);
        if (view == null || !ViewCompat.isAttachedToWindow(view)) {
            return null;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, and null is
        // returned in that case too.
        if (!view.getGlobalVisibleRect(rect)) {
            return null;
        }
        return rect;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Screen bounds of the view, taking its scale into account
        public final Rect getScreenRect(View view) {
            // Returns null when there is no view or it is not attached to a window.
            if (view == null || !ViewCompat.isAttachedToWindow(view)) {
                return null;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // Width and height are multiplied by scaleX and scaleY, then truncated. For example,
            // left 40 with width 200 and scaleX 0.5 gives right 140.
            int right = (int) (left + view.getWidth() * view.getScaleX());
            int bottom = (int) (top + view.getHeight() * view.getScaleY());
            return new Rect(left, top, right, bottom);
        }
    }
}
