package com.bytedance.ies.dmt.ui.tooltip;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text tooltip of the design system: a popup holding one line of text, shown at a place on the
 * screen. With autoDismiss it closes by itself after its duration; with outsideTouchable false a
 * touch outside leaves it open. The arrow offset tells where along the bubble its arrow points.
 */
public class DmtTooltip extends PopupWindow {
    public final Activity activity;
    public final boolean autoDismiss;
    public final long duration;
    public float arrowOffset;

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    DmtTooltip(Builder builder) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = builder.activity;
        this.autoDismiss = builder.autoDismiss;
        this.duration = builder.duration;
        TextView text = new TextView(builder.activity);
        if (builder.textRes != 0) {
            text.setText(builder.textRes);
        }
        setContentView(text);
        setOutsideTouchable(builder.outsideTouchable);
        setFocusable(false);
    }

    /** Shows the tooltip at the screen position x, y; gravity is the side it opens to. */
    public void show(View anchor, int gravity, int x, int y, float arrowOffset) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.arrowOffset = arrowOffset;
        showAtLocation(anchor, (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0 ? gravity | Gravity.START : gravity, x, y);
        if (autoDismiss && duration > 0) {
            getContentView().removeCallbacks(dismissTask);
            getContentView().postDelayed(dismissTask, duration);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    public static class Builder {
        final Activity activity;
        int textRes;
        boolean autoDismiss = true;
        long duration = 3000L;
        boolean outsideTouchable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setText(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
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

        public DmtTooltip build() {
            return new DmtTooltip(this);
        }
    }
}
