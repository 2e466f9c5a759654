/*
 * Shows a popup that wraps its content and, after showAsDropDown with a gravity or showAtLocation,
 * posts a delayed dismiss on its content view. Builder gathers the activity, content view, arrow
 * flag, duration and outside-touch flag, and build hands them to the constructor, which keeps them
 * in final fields.
 */
package com.bytedance.ies.dmt.ui.bubble;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A bubble of the design system: a popup that wraps its content and, once shown, closes by itself
 * after its duration (0 keeps it until dismissed). With outsideTouchable false a touch outside
 * leaves it open; showArrow tells whether the bubble wants an arrow toward its anchor.
 */
public class DmtBubbleView extends PopupWindow {
    public final Activity activity;
    public final boolean showArrow;
    public final long duration;

    /**
     * Checks isShowing first, so when the delayed run fires it leaves alone a bubble that was
     * already dismissed by hand.
     */
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    DmtBubbleView(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = builder.activity;
        this.showArrow = builder.showArrow;
        this.duration = builder.duration;
        setOutsideTouchable(builder.outsideTouchable);
        // The window is not focusable, so the activity below keeps key input and focus while the
        // bubble shows.
        setFocusable(false);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        scheduleDismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        scheduleDismiss();
    }

    /**
     * Removing a pending run before posting makes a second show restart the countdown rather than
     * add a second one: shown at 0 ms and again at 1000 ms with duration 3000, it closes at 4000
     * ms. A duration of 0 or less, or no content view, posts nothing.
     */
    private void scheduleDismiss() {
        View content = getContentView();
        if (duration > 0 && content != null) {
            content.removeCallbacks(autoDismiss);
            content.postDelayed(autoDismiss, duration);
        }
    }

    public static class Builder {
        final Activity activity;
        View contentView;
        boolean showArrow = true;
        /**
         * Defaults to 0, so the bubble stays until dismissed unless setDuration gives a positive
         * value.
         */
        long duration;
        boolean outsideTouchable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public DmtBubbleView build() {
            return new DmtBubbleView(this);
        }
    }
}
