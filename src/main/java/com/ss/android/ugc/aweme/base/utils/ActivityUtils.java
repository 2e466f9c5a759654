package com.ss.android.ugc.aweme.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finds the activity behind a view or context, and small view helpers shared by the chat and
 * emoji cells.
 */
public class ActivityUtils {
    /**
     * Dims a view while it is pressed; the touch is not consumed, so clicks still arrive.
     */
    private static final View.OnTouchListener PRESS_ALPHA_LISTENER = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(1.0f);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Unwraps ContextWrapper chains; null when no activity is behind the context.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static Activity findActivity(View view) {
        return getActivity(view);
    }

    public static View.OnTouchListener getTouchListener() {
        return PRESS_ALPHA_LISTENER;
    }

    /**
     * Moves the view's content down by the status bar height.
     */
    public static void applyStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
