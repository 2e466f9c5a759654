package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The layer over the message list where a like ("digg") pops up: a heart appears where the message
 * was double-tapped, grows, rises and fades out, then is removed.
 */
public class ChatDiggLayout extends FrameLayout {
    private static final long DURATION_MS = 600;

    public ChatDiggLayout(Context context) {
        this(context, null);
    }

    public ChatDiggLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatDiggLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    /** Shows one heart centred on (x, y), in this layout's coordinates. */
    public void showDigg(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextColor(Color.parseColor("#FE2C55"));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        heart.setX(x - heart.getMeasuredWidth() / 2f);
        heart.setY(y - heart.getMeasuredHeight() / 2f);
        heart.setScaleX(0.5f);
        heart.setScaleY(0.5f);
        heart.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .translationYBy(-heart.getMeasuredHeight())
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }
}
