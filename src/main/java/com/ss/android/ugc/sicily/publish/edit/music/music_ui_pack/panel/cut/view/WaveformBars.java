/*
 * Draws a row of vertically centered rounded bars, one per entry in levels, onto a canvas supplied
 * by its owner. The owner calls init to build the paints and convert dp sizes, sets
 * verticalPadding before setSize so the usable height excludes it, and updates the highlighted
 * range with setProgress. draw picks the full-strength or translucent paint per bar from that
 * range, while drawWithPaint lays the bars out the same way with one caller-given paint.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class WaveformBars {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry is a fraction of the usable height; an empty array draws nothing.
     */
    public float[] levels = new float[0];
    public int width;
    public int height;

    /**
     * splitX and progress bound a horizontal pixel range; when progress is positive and greater
     * than splitX, bars wholly outside it use inactivePaint and the leading barGap is dropped.
     */
    public int splitX;
    public Paint activePaint;
    public Paint inactivePaint;
    public int color = Color.WHITE;
    public int cornerRadius;
    public int barWidth;
    public int barGap;

    public boolean enabled = true;
    public int progress;
    public int verticalPadding;

    /**
     * Builds both paints, so it must run before draw, drawWithPaint or setColors. inactivePaint
     * starts at alpha 127 (255 / 2 = 127.5, truncated). Bar corner radius, gap and width come from
     * 3, 3 and 2 dp.
     */
    public final void init(Context ctx) {
        if (PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 59539).isSupported) {
            return;
        }

        activePaint = new Paint();
        activePaint.setColor(color);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setAntiAlias(true);

        inactivePaint = new Paint();
        inactivePaint.setColor(color);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setAntiAlias(true);
        inactivePaint.setAlpha((int) (1.0f * 255 / 2));

        cornerRadius = (int) DisplayUtils.companion.dpToPx(ctx,  3.0F);
        barGap = (int) DisplayUtils.companion.dpToPx(ctx,  3);
        barWidth = (int) DisplayUtils.companion.dpToPx(ctx,  2);
    }

    public final void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 59541).isSupported) {
            return;
        }

        int len = levels.length;

        for (int i = 0; i < len; i++) {

            // Bars are centered in the padded area: with height 100 and verticalPadding 10,
            // setSize leaves 80, so level 0.5 gives barHeight 40, top (80 - 40) / 2 + 10 = 30 and
            // bottom 70.
            int barHeight = (int) (levels[i] * height);

            // Bars sit at a fixed pitch of barWidth + barGap; with 2 px bars and 3 px gaps bar 4
            // starts at 20, or 23 when no range is set and the extra leading gap applies.
            int left = (barWidth + barGap) * i + (progress > 0 && progress > splitX ? 0 : barGap);
            int top = (height - barHeight) / 2 + verticalPadding;
            int right = left + barWidth;
            int bottom = top + barHeight;

            RectF rectF = new RectF(left, top, right, bottom);
            float rx = cornerRadius;
            float ry = cornerRadius;

            // Bars outside the range between splitX and progress use the translucent paint
            Paint paint;
            // A bar touching the range at all, including one straddling splitX or progress, stays
            // on activePaint.
            if (progress > 0 && progress > splitX && (right <= splitX || left >= progress)) {
                paint = inactivePaint;
            } else {
                paint = activePaint;
            }
            canvas.drawRoundRect(rectF, rx, ry, paint);
        }
    }

    /**
     * Only stores the values; nothing repaints until the owner draws again.
     */
    public final void setProgress(int x, int progress) {
        splitX = x;
        this.progress = progress;
    }

    /**
     * Reads verticalPadding at call time, so that field must be set first; e.g. height 100 with
     * padding 10 is stored as 80.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.height -= verticalPadding * 2;
    }

    /**
     * Paint.setColor also replaces alpha, so the 127 alpha from init is lost unless inactiveColor
     * carries its own.
     */
    public final void setColors(int color, int inactiveColor) {
        if (PatchProxy.proxy(new Object[]{color, inactiveColor}, this, changeQuickRedirect, false, 59540).isSupported) {
            return;
        }
        this.color = color;
        activePaint.setColor(color);
        inactivePaint.setColor(inactiveColor);
    }

    /**
     * Uses the same layout as draw, but every bar takes the given paint; the range only decides
     * whether the leading gap is added.
     */
    public final void drawWithPaint(Canvas canvas, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, paint}, this, changeQuickRedirect, false, 59538).isSupported) {
            return;
        }

        int len = levels.length;

        for (int i = 0; i < len; i++) {

            int barHeight = (int) (levels[i] * height);

            int left = (barWidth + barGap) * i + (progress > 0 && progress > splitX ? 0 : barGap);
            int top = (height - barHeight) / 2 + verticalPadding;
            int right = left + barWidth;
            int bottom = top + barHeight;

            RectF rectF = new RectF((float) left, (float) top, (float) right, (float) bottom);
            float rx = cornerRadius;
            float ry = cornerRadius;

            canvas.drawRoundRect(rectF, rx, ry, paint);
        }
    }

}
