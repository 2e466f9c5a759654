package com.bytedance.ies.dmt.ui.bubble;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text tip of the design system: a short text in a rounded bubble next to an anchor view. It
 * closes after its duration unless auto-dismiss is off, and tells its listeners when it goes. It
 * draws no arrow; the arrow offset callers compute is not used.
 */
public class BubblePopup {
    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnHideListener {
        void onHide();
    }

    private final TextView textView;
    private final DmtBubbleView window;

    BubblePopup(final Builder builder) {
        Activity activity = builder.activity;
        float density = activity.getResources().getDisplayMetrics().density;
        textView = new TextView(activity);
        if (builder.textRes != 0) {
            textView.setText(builder.textRes);
        }
        textView.setTextColor(builder.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        textView.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(4 * density);
        textView.setBackground(background);
        window = new DmtBubbleView.Builder(activity).setContentView(textView)
                .setDuration(builder.autoDismiss ? builder.duration : 0L).build();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.onHideListener != null) {
                    builder.onHideListener.onHide();
                }
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Measures the bubble, so that getBubbleWidth gives its width before it is shown.
     */
    public void measure() {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public int getBubbleWidth() {
        return textView.getMeasuredWidth();
    }

    /**
     * Shows the bubble with its top left corner at the screen position x, y, which the caller has
     * worked out from the anchor for the side named by gravity.
     */
    public void show(View anchor, int gravity, int x, int y, int arrowOffset) {
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Shows the bubble above the anchor for Gravity.TOP, below it otherwise; centred on the anchor
     * when center is true, else aligned with its left edge.
     */
    public void show(View anchor, int gravity, boolean center) {
        measure();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = center ? location[0] + (anchor.getWidth() - getBubbleWidth()) / 2 : location[0];
        int y = gravity == Gravity.TOP ? location[1] - textView.getMeasuredHeight() : location[1] + anchor.getHeight();
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public static class Builder {
        final Activity activity;
        int textRes;
        int textColor = 0xFFFFFFFF;
        int backgroundColor = 0xE6161823;
        float textSize = 14f;
        long duration = 5000L;
        boolean autoDismiss = true;
        OnDismissListener onDismissListener;
        OnHideListener onHideListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setText(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * How long the bubble stays, in milliseconds, when it closes by itself.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnHideListener(OnHideListener onHideListener) {
            this.onHideListener = onHideListener;
            return this;
        }

        public BubblePopup build() {
            return new BubblePopup(this);
        }
    }
}
