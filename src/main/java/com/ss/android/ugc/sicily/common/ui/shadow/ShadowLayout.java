/*
 * Draws one rounded rectangle whose paint carries a shadow layer, so the blur spreads outward from
 * the inset rectangle into the padding. Callers change the inner ShadowConfig through its chained
 * setters and then call commit. commit turns the dp size into pixel padding and invalidates, and
 * onDraw reads the config afresh each time it runs.
 */
package com.ss.android.ugc.sicily.common.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a blurred rounded shadow around its content. The shadow size is kept as
 * padding on every side, so children sit inside it. Drawing needs setWillNotDraw(false).
 */
public class ShadowLayout extends FrameLayout {
    /**
     * One config per layout, returned as the same object by getShadowConfig, so its setters change
     * what the next draw uses.
     */
    private final ShadowConfig shadowConfig = new ShadowConfig();
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF shadowRect = new RectF();

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ShadowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Changes take effect on commit.
     */
    public ShadowConfig getShadowConfig() {
        return this.shadowConfig;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ShadowConfig config = this.shadowConfig;
        float density = getResources().getDisplayMetrics().density;
        float size = config.shadowSize * density;
        // A zero or negative size skips drawing, so a layout that was never configured shows only
        // its children.
        if (size <= 0f) {
            return;
        }
        float radius = config.cornerRadius * density;
        // Inset by the shadow size on each side, the same band commit reserves as padding: size 4
        // at density 2 leaves an 8 px band for the blur.
        this.shadowRect.set(size, size, getWidth() - size, getHeight() - size);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(config.shadowColor);
        this.shadowPaint.setShadowLayer(size, 0f, 0f, config.shadowColor);
        canvas.drawRoundRect(this.shadowRect, radius, radius, this.shadowPaint);
    }

    /**
     * Shadow size and corner radius are in dp.
     */
    public class ShadowConfig {
        public int shadowSize;
        public float cornerRadius;
        public int shadowColor;

        public ShadowConfig setShadowSize(int shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }

        public ShadowConfig setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ShadowConfig setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /**
         * Reserves the shadow size as padding and redraws.
         */
        public void commit() {
            // ShadowConfig is an inner class, so getResources, setPadding and invalidate act on
            // the enclosing layout; the cast truncates, so 3 dp at density 1.5 gives 4 px.
            int padding = (int) (this.shadowSize * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            invalidate();
        }
    }
}
