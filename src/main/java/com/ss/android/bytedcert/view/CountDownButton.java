/*
 * Draws a countdown face: a background fill with a transparent circle cut into it, and a
 * 330-degree ring around the circle whose coloured part shrinks as progress falls from maxProgress
 * toward zero. startCountDown jumps progress to a target and starts a Timer whose task lowers it
 * by epsilon every 10ms on a background thread, each tick requesting a redraw through
 * postInvalidate, while onDraw clamps progress into range. Colours, stroke width, padding and
 * background fall back to DetectionSettings from ConfigManager, and the timer is cancelled when
 * the view is detached.
 */
package com.ss.android.bytedcert.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ss.android.bytedcert.R;
import com.ss.android.bytedcert.contract.DetectionSettings;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.manager.FeatureFlags;
import com.ss.android.bytedcert.utils.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownButton extends AppCompatButton {
    /**
     * Progress runs from this value (full ring) down to 0; it is written by the timer thread and
     * read on the UI thread.
     */
    public float maxProgress = 9;
    public volatile float progress;
    public Integer bgColor;
    public Timer timer;
    public int progressBgColor;
    public int progressColor;
    public Context context;
    public Rect drawingRect;
    public RectF arcBounds;
    public int centerX;
    public int centerY;
    public float strokeWidth = 2f;
    public Paint basePaint;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = maxProgress;
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                new int[]{
                        R.attr.cdb_placeholderColor,
                        R.attr.cdb_placeholderText,
                        R.attr.cdb_placeholderTextSize,
                        R.attr.cdb_progressBgColor,
                        R.attr.cdb_progressColor,
                        R.attr.cdb_progressStartRotation,
                        R.attr.cdb_strokeWidth
                });

        DetectionSettings config = ConfigManager.getInstance().getDetectionSettings();

        progressBgColor = ta.getColor(R.styleable.CountDownButton_cdb_progressBgColor,  config.getProgressBgColor());
        progressColor = ta.getColor(R.styleable.CountDownButton_cdb_progressColor, config.getProgressColor());

        // A positive configured width wins, otherwise 4dp; the context field read here is set in
        // the constructor before this call.
        strokeWidth = (config.getStrokeWidth() > 0) ? config.getStrokeWidth() : ScreenUtil.dp2px(context, 4);
        placeholderColor = ta.getColor(R.styleable.CountDownButton_cdb_placeholderColor,
                Color.DKGRAY);

        ta.recycle();

        timer = new Timer();
        drawingRect = new Rect();
        arcBounds = new RectF();
        basePaint = new Paint();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setAlpha(0);
        // With alpha 0 under SRC_IN the result alpha is zero, so the circle replaces the pixels it
        // covers with transparency instead of blending over them.
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        w = Math.max(w, h);
        h = Math.max(w, h);
        setMeasuredDimension(w, h);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Progress is reset to the new maximum so the ring shows full.
        this.progress = maxProgress;
        postInvalidate();
    }

    /**
     * Neither colour setter invalidates; the new colour appears on the next redraw.
     */
    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        setBackgroundColor(bgColor);
        postInvalidate();
    }

    public final float epsilon = 0.01f;

    public int targetProgress = -1;

    public void startCountDown(int targetProgress) {
        // Repeated calls with the same target are ignored, so a running countdown is not
        // restarted.
        if (this.targetProgress == targetProgress) return;
        this.targetProgress = targetProgress;

        this.progress = targetProgress;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A cancelled java.util.Timer cannot schedule again, so a fresh one is created. At 0.01
        // per 10ms progress drops one unit per second, e.g. target 9 with max 9 empties the ring
        // in about 9 seconds.
        timer = new Timer();
        timer.schedule(new CountDownTask(this), 0, 10);

        postInvalidate();
    }

    public static class CountDownTask extends TimerTask {

        /**
         * Weak so the timer thread does not keep the view reachable; once the view is collected
         * each run returns without effect.
         */
        public WeakReference<CountDownButton> owner;

        public CountDownTask(CountDownButton button) {
            owner = new WeakReference<>(button);
        }

        @Override
        public void run() {
            if (owner == null) return;
            CountDownButton button = owner.get();
            if (button == null) return;

            // Nothing here stops at zero; the task keeps running until the timer is cancelled, and
            // onDraw pulls negative values back to 0.
            button.progress -= button.epsilon;
            button.postInvalidate();
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        // Let a later startCountDown with the same target start the countdown again.
        targetProgress = -1;
    }

    public int getBgColor() {
        if (this.bgColor != null) {
            return this.bgColor;
        }

        // Without an explicit setBgColor the configured background colour is read on every call,
        // including every draw.
        return ConfigManager.getInstance().getDetectionSettings().getBackgroundColor();
    }

    public Paint circlePaint;

    public int placeholderColor = Color.DKGRAY;

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the button's text is not painted by this method.
        getDrawingRect(drawingRect);

        centerX = drawingRect.centerX();
        centerY = drawingRect.centerY();
        if (FeatureFlags.getInstance().isCircleRaised()) {
            // The compound assignment truncates to int: a centre of 201 becomes 148 (from 148.74),
            // moving the circle and ring upward.
            centerY *= 0.74;
        }

        DetectionSettings settings = ConfigManager.getInstance().getDetectionSettings();

        // 画背景颜色
        basePaint.setAntiAlias(true);
        basePaint.setColor(getBgColor());
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(strokeWidth);

        float radius = ScreenUtil.getCircleRadius(getContext());

        // Only FILL matters for the background rect; the stroke style set above is replaced before
        // anything is drawn.
        basePaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(drawingRect, basePaint);

        float xe = centerX;
        float ye = centerY;

        canvas.drawCircle(xe, ye, radius, circlePaint);

        // 画进度条背景
        basePaint.setAntiAlias(true);
        basePaint.setColor(progressBgColor);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setStrokeWidth(strokeWidth);

        float padding = ScreenUtil.dp2px(context, 4);

        if (settings.getProgressPadding() > 0) {
            // A positive configured padding replaces the 4dp default.
            padding = settings.getProgressPadding();
        }

        // Puts the stroke's inner edge padding away from the circle: radius 100, stroke 8 and
        // padding 12 give 116, so the stroke spans 112 to 120.
        float cbRadius = radius + strokeWidth / 2 + padding;
        RectF arcRect = new RectF(centerX - cbRadius, centerY - cbRadius,
                centerX + cbRadius, centerY + cbRadius);

        // Android angles run clockwise from 3 o'clock; -255 equals 105, and a 330 sweep ends at
        // 75, leaving a 30-degree gap centred on the bottom.
        canvas.drawArc(arcRect, -255, 330, false, basePaint);

        // 画进度条
        basePaint.setColor(progressColor);
        basePaint.setStrokeWidth(strokeWidth);
        basePaint.setStrokeCap(Paint.Cap.ROUND);

        // 确保进度值不会越界
        if (progress > maxProgress) {
            // The clamp writes back to the field, so a value the timer pushed below zero is reset
            // to 0 on each draw.
            progress = maxProgress;
        }
        if (progress < 0) {
            progress = 0;
        }

        // Sweeps counter-clockwise from 75 degrees, the end beside the gap, by progress/max of 330
        // degrees: 4.5 of 9 gives -165 and reaches the top, while 0 draws nothing.
        canvas.drawArc(arcRect, 75, (float) -(progress * 1.0 / maxProgress * 330), false, basePaint);
    }
}
